/*
 * Stand-in for the move engine server behind requestMove and submitBoard: on this machine, over HTTP.
 * GET /move?fen=<board side>&level=N answers a legal move "col,row,col,row" for the side to move (the
 * best capture, else the first move), or nothing when there is none; GET /check?board=&last=&side=
 * answers "1" when board is a valid position that is new to the player (not last, nor last after one
 * move of the player's side), else "0". Boards are FEN boards, rows from the top, either side at the
 * bottom. Point the app at it with the system property chess.engine=<address>.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EngineServer {

    private final HttpServer server;

    public EngineServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String path = exchange.getRequestURI().getPath();
            String answer = path.endsWith("/move") ? move(query.getOrDefault("fen", ""))
                    : path.endsWith("/check") ? check(query.getOrDefault("board", ""), query.getOrDefault("last", ""),
                    "b".equals(query.get("side"))) : null;
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    static String move(String fenWithSide) {
        String[] parts = fenWithSide.trim().split(" ");
        char[][] board = parse(parts[0]);
        if (board == null) {
            return "";
        }
        boolean red = parts.length < 2 || !"b".equals(parts[1]);
        String best = "";
        int bestValue = -2;
        for (int[] m : legalMoves(board, red)) {
            int value = "PABNCRK".indexOf(Character.toUpperCase(board[m[3]][m[2]]));
            if (value > bestValue) {
                bestValue = value;
                best = m[0] + "," + m[1] + "," + m[2] + "," + m[3];
            }
        }
        return best;
    }

    static String check(String boardFen, String lastFen, boolean black) {
        char[][] board = parse(boardFen);
        if (board == null || boardFen.equals(lastFen)) {
            return "0";
        }
        char[][] last = parse(lastFen);
        if (last != null) {
            for (int[] m : legalMoves(last, !black)) {
                if (java.util.Arrays.deepEquals(play(last, m), board)) {
                    return "0";
                }
            }
        }
        return "1";
    }

    /** The board as [row][col] with '.' for empty cells; null unless 10 rows of 9 with both kings. */
    static char[][] parse(String fen) {
        String[] rows = fen.split("/");
        if (rows.length != 10) {
            return null;
        }
        char[][] board = new char[10][];
        for (int r = 0; r < 10; r++) {
            StringBuilder cells = new StringBuilder();
            for (char c : rows[r].toCharArray()) {
                cells.append(Character.isDigit(c) ? ".".repeat(c - '0') : String.valueOf(c));
            }
            if (cells.length() != 9) {
                return null;
            }
            board[r] = cells.toString().toCharArray();
        }
        return find(board, 'K') != null && find(board, 'k') != null ? board : null;
    }

    private static int[] find(char[][] board, char piece) {
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 9; c++) {
                if (board[r][c] == piece) {
                    return new int[]{c, r};
                }
            }
        }
        return null;
    }

    private static char[][] play(char[][] board, int[] m) {
        char[][] next = new char[10][];
        for (int r = 0; r < 10; r++) {
            next[r] = board[r].clone();
        }
        next[m[3]][m[2]] = next[m[1]][m[0]];
        next[m[1]][m[0]] = '.';
        return next;
    }

    /** Moves {fromCol, fromRow, toCol, toRow} of one side that leave its king safe and the kings apart. */
    static List<int[]> legalMoves(char[][] board, boolean red) {
        List<int[]> legal = new ArrayList<>();
        for (int[] m : moves(board, red)) {
            char[][] next = play(board, m);
            int[] king = find(next, red ? 'K' : 'k');
            int[] other = find(next, red ? 'k' : 'K');
            boolean safe = king != null;
            for (int[] reply : safe && other != null ? moves(next, !red) : new ArrayList<int[]>()) {
                safe &= !(reply[2] == king[0] && reply[3] == king[1]);
            }
            if (safe && other != null && other[0] == king[0] && between(next, king[0], king[1], other[1]) == 0) {
                safe = false;
            }
            if (safe) {
                legal.add(m);
            }
        }
        return legal;
    }

    private static int between(char[][] board, int col, int row1, int row2) {
        int count = 0;
        for (int r = Math.min(row1, row2) + 1; r < Math.max(row1, row2); r++) {
            count += board[r][col] == '.' ? 0 : 1;
        }
        return count;
    }

    private static List<int[]> moves(char[][] board, boolean red) {
        int[] king = find(board, red ? 'K' : 'k');
        boolean bottom = king != null && king[1] >= 5;
        int forward = bottom ? -1 : 1;
        List<int[]> moves = new ArrayList<>();
        for (int r = 0; r < 10; r++) {
            for (int c = 0; c < 9; c++) {
                char p = board[r][c];
                if (p == '.' || Character.isUpperCase(p) != red) {
                    continue;
                }
                switch (Character.toUpperCase(p)) {
                    case 'K':
                        for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                            palace(board, red, bottom, moves, c, r, c + d[0], r + d[1]);
                        }
                        break;
                    case 'A':
                        for (int[] d : new int[][]{{1, 1}, {-1, 1}, {1, -1}, {-1, -1}}) {
                            palace(board, red, bottom, moves, c, r, c + d[0], r + d[1]);
                        }
                        break;
                    case 'B':
                        for (int[] d : new int[][]{{2, 2}, {-2, 2}, {2, -2}, {-2, -2}}) {
                            int tr = r + d[1];
                            if (on(c + d[0], tr) && (bottom ? tr >= 5 : tr <= 4) && board[r + d[1] / 2][c + d[0] / 2] == '.') {
                                add(board, red, moves, c, r, c + d[0], tr);
                            }
                        }
                        break;
                    case 'N':
                        for (int[] d : new int[][]{{1, 2}, {-1, 2}, {1, -2}, {-1, -2}, {2, 1}, {-2, 1}, {2, -1}, {-2, -1}}) {
                            int lc = c + (Math.abs(d[0]) == 2 ? d[0] / 2 : 0), lr = r + (Math.abs(d[1]) == 2 ? d[1] / 2 : 0);
                            if (on(c + d[0], r + d[1]) && board[lr][lc] == '.') {
                                add(board, red, moves, c, r, c + d[0], r + d[1]);
                            }
                        }
                        break;
                    case 'R':
                    case 'C':
                        for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                            boolean screen = false;
                            for (int tc = c + d[0], tr = r + d[1]; on(tc, tr); tc += d[0], tr += d[1]) {
                                boolean empty = board[tr][tc] == '.';
                                if (Character.toUpperCase(p) == 'R' || !screen) {
                                    if (empty) {
                                        moves.add(new int[]{c, r, tc, tr});
                                        continue;
                                    }
                                    if (Character.toUpperCase(p) == 'R') {
                                        add(board, red, moves, c, r, tc, tr);
                                        break;
                                    }
                                    screen = true;
                                } else if (!empty) {
                                    add(board, red, moves, c, r, tc, tr);
                                    break;
                                }
                            }
                        }
                        break;
                    default:
                        add(board, red, moves, c, r, c, r + forward);
                        if (bottom ? r <= 4 : r >= 5) {
                            add(board, red, moves, c, r, c + 1, r);
                            add(board, red, moves, c, r, c - 1, r);
                        }
                }
            }
        }
        return moves;
    }

    private static boolean on(int c, int r) {
        return c >= 0 && c < 9 && r >= 0 && r < 10;
    }

    private static void palace(char[][] board, boolean red, boolean bottom, List<int[]> moves, int c, int r, int tc, int tr) {
        if (tc >= 3 && tc <= 5 && (bottom ? tr >= 7 && tr <= 9 : tr >= 0 && tr <= 2)) {
            add(board, red, moves, c, r, tc, tr);
        }
    }

    private static void add(char[][] board, boolean red, List<int[]> moves, int c, int r, int tc, int tr) {
        if (on(tc, tr) && (board[tr][tc] == '.' || Character.isUpperCase(board[tr][tc]) != red)) {
            moves.add(new int[]{c, r, tc, tr});
        }
    }
}
