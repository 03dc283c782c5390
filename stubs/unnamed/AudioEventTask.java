// Stand-in for the dispatcher's posted audio events; kind 6 is an audio sink error.
package unnamed;

public final class AudioEventTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                dispatcher.listener.onAudioSinkError(error);
                return;
        }
    }
}
