package model;

/** The capture service's engine session: the move engine's address (system property chess.engine). */
public class ChessEngine {

    public final String address = System.getProperty("chess.engine", "http://chess-server.example/api/python");
}
