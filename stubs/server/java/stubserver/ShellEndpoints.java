package stubserver;

/** The endpoints of the app shell (main/api/MainApi.kt: client info, version check, launch config, dictionary/teacher/tutor sync, playback records, student info). */
public class ShellEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-shell.json");
    }
}
