/*
 * Holds an empty client init() hook with no setup in it.
 */
package cn.ixvario.projectgmb.client;

public final class ProjectGmBClient {
    private ProjectGmBClient() {
    }

    public static void init() {
    }
}
