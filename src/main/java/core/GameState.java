package core;

/** The game being scanned: the player's side. */
public class GameState {

    public static class Player {
        /** The player plays black: black's pieces are at the bottom of the screen. */
        public volatile boolean black;
    }

    public Player player;

    public void init() {
        player = new Player();
    }
}
