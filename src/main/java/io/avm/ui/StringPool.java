package io.avm.ui;

/**
 * The project's hidden-string table. Its data is not in the sources, so it holds no string and
 * get returns null.
 */
final class StringPool {
	static String get(int index) {
		return null;
	}
}
