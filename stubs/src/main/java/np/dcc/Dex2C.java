// Stand-in for the dex2c protector's annotation, which marks the methods it compiles to C.
package np.dcc;

public @interface Dex2C {
}
