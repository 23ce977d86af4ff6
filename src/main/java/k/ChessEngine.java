package k;

import p.ClickHandler;
import util.PermissionUtil;

/** Holds the accessibility service that taps the screen, and checks FEN boards. */
public final class ChessEngine {

    private static final ChessEngine INSTANCE = new ChessEngine();
    private volatile ClickHandler clickHandler;

    public static ChessEngine getInstance() {
        return INSTANCE;
    }

    public void register(ClickHandler handler) {
        clickHandler = handler;
    }

    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    public boolean isValidFen(String fen) {
        return PermissionUtil.isValidBoard(fen.split("/"));
    }
}
