package testutil;

import java.nio.file.Paths;

import standin.AppServer;
import standin.EngineServer;

/** Starts the app-server and engine stand-ins once on this machine and points the app at them. */
public final class Servers {

    private static AppServer app;
    private static EngineServer engine;

    private Servers() {
    }

    public static synchronized void start() throws Exception {
        if (app == null) {
            app = new AppServer(Paths.get("stubs/app-server").toAbsolutePath());
            engine = new EngineServer();
        }
        System.setProperty("chess.server", app.address());
        System.setProperty("chess.engine", engine.address());
    }
}
