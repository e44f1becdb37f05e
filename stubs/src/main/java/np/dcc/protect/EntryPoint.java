// Stand-in for the runtime of the dex2c protector, outside code that no registry serves. In the
// shipped app stub(n) loads the protected native library and binds class n's native methods; here
// those methods have Java bodies, so there is nothing to bind.
package np.dcc.protect;

public final class EntryPoint {
	public static void stub(int classIndex) {
	}
}
