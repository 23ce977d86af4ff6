package model;

/** A board cell: column x (0..8) and row y (0..9, top to bottom). */
public class Position {

    public final int x;
    public final int y;

    public Position(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
