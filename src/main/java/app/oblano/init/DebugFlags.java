/*
 * Holds one global switch, enabled, which is false until set.
 */
package app.oblano.init;

public final class DebugFlags {

	public static boolean enabled = false;
}
