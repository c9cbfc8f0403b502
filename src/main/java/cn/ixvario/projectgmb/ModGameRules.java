/*
 * Holds an empty init() hook; nothing here registers a game rule.
 */
package cn.ixvario.projectgmb;

public final class ModGameRules {
    private ModGameRules() {
    }

    public static void init() {
    }
}
