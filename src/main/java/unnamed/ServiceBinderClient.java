package unnamed;

/** Holds the service BinderConnection sets (null once disconnected); lock is notified when it arrives. */
public class ServiceBinderClient {
    public volatile RemoteService service;
    public final Object lock = new Object();
}
