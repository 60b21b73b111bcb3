package stubserver;

/** The endpoints of study. */
public class StudyEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) {
    }
}
