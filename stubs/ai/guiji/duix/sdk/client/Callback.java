package ai.guiji.duix.sdk.client;

/*
 * Stand-in for the digital-human renderer SDK's event callback (no registry serves that SDK).
 * Events sent by this stand-in's DUIX: init.ready, init.error, play.start, play.end, play.error.
 */
public interface Callback {
    void onEvent(String event, String msg, Object info);
}
