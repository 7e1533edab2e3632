package stubs.server;

/** Test-only changes to the server stand-in's users (same JVM); the stand-in itself never makes anyone VIP nor dates a
 *  favourite back. */
public final class TestUsers {
    private TestUsers() {
    }

    /** Makes the user of this phone VIP (vip_status 2 = the app's VIP_STATUS_ALREADY) or not (0). */
    public static void setVip(StubServer server, String phone, boolean vip) {
        synchronized (server.data) {
            StubData.User u = server.data.userByPhone(phone);
            if (u == null) u = server.data.newUser(phone);
            u.vipStatus = vip ? 2 : 0;
        }
    }

    /** Makes the video a favourite of the user of this phone, as added at the given moment (ms): an older favourite. */
    public static void favourite(StubServer server, String phone, int videoId, long addedAt) {
        synchronized (server.data) {
            StubData.User u = server.data.userByPhone(phone);
            u.favorites.add(videoId);
            u.favoritedAt.put(videoId, addedAt);
        }
    }
}
