/*
 * Fixed "col,row" cell sets, row 0 at the top, for each side's palace, advisor points and elephant
 * points; the red and black accessors alias the bottom and top lists. The lists are static, so
 * every instance and every clone returns the same ones.
 */
package model;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** The board's areas as "col,row" cells: the palaces, advisor and elephant points of the top and bottom side. */
public class ChessConfig implements Cloneable {

    /**
     * These are Arrays.asList views: callers get fixed-size collections, so add or remove throws
     * UnsupportedOperationException.
     */
    private static final List<String> TOP_KING = Arrays.asList("3,0", "4,0", "5,0", "3,1", "4,1", "5,1", "3,2", "4,2", "5,2");
    private static final List<String> BOTTOM_KING = Arrays.asList("3,7", "4,7", "5,7", "3,8", "4,8", "5,8", "3,9", "4,9", "5,9");
    /**
     * Advisors use the palace's four corners and its centre, five of its nine cells.
     */
    private static final List<String> TOP_ADVISOR = Arrays.asList("3,0", "5,0", "4,1", "3,2", "5,2");
    private static final List<String> BOTTOM_ADVISOR = Arrays.asList("3,9", "5,9", "4,8", "3,7", "5,7");
    /**
     * Seven points per side, all on that side's own half: top rows 0 to 4, bottom rows 5 to 9.
     */
    private static final List<String> TOP_ELEPHANT = Arrays.asList("2,0", "6,0", "0,2", "4,2", "8,2", "2,4", "6,4");
    private static final List<String> BOTTOM_ELEPHANT = Arrays.asList("2,9", "6,9", "0,7", "4,7", "8,7", "2,5", "6,5");

    public Collection<String> topKingArea() {
        return TOP_KING;
    }

    public Collection<String> bottomKingArea() {
        return BOTTOM_KING;
    }

    public Collection<String> topAdvisorArea() {
        return TOP_ADVISOR;
    }

    public Collection<String> bottomAdvisorArea() {
        return BOTTOM_ADVISOR;
    }

    public Collection<String> topElephantArea() {
        return TOP_ELEPHANT;
    }

    public Collection<String> bottomElephantArea() {
        return BOTTOM_ELEPHANT;
    }

    /** Black's side is the top of the FEN board. */
    public Collection<String> redPalacePositions() {
        return BOTTOM_KING;
    }

    public Collection<String> blackPalacePositions() {
        return TOP_KING;
    }

    public Collection<String> redElephantPositions() {
        return BOTTOM_ELEPHANT;
    }

    public Collection<String> blackElephantPositions() {
        return TOP_ELEPHANT;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
