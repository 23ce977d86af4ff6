/*
 * Paints a 9×10 xiangqi grid that fills the view, one cell being width/9 by height/10, with lines
 * through the cell centres. Pieces come from the FEN rows, each expanded by
 * PermissionUtil.expandRow. setFenInfo and setMove trigger a redraw. Touches reach the
 * BoardCallback only after setIsShowDialog(true) and setCallBack have both been applied.
 */
package CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import p.BoardCallback;
import util.PermissionUtil;

/**
 * Draws a board and its pieces from a FEN (rows from the top) and, when it offers a dialog, reports a
 * tapped cell; it can mark a move "col,row,col,row".
 */
public class ChineseChessView extends View {

    /**
     * A letter's index in NAMES picks the glyph at the same index in GLYPHS. Indices 0–6 are the
     * upper-case pieces drawn red, and 7–13 the lower-case ones drawn black.
     */
    private static final String NAMES = "KABNRCPkabnrcp";
    private static final String GLYPHS = "帅仕相马车炮兵将士象馬車砲卒";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String fenInfo = "";
    private boolean showDialog;
    private BoardCallback callback;
    private int[] move;

    public ChineseChessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFenInfo(String fen) {
        // null is stored as "", which draws an empty grid.
        fenInfo = fen == null ? "" : fen;
        invalidate();
    }

    public String getFenInfo() {
        return fenInfo;
    }

    public void setIsShowDialog(boolean show) {
        showDialog = show;
    }

    public void setCallBack(BoardCallback callback) {
        this.callback = callback;
    }

    /** Marks a move's two cells, or none for null. */
    public void setMove(int[] move) {
        // Expects col,row,col,row with columns 0–8 and rows 0–9. The array is kept as given, not
        // copied.
        this.move = move;
        invalidate();
    }

    private float cellWidth() {
        return getWidth() / 9f;
    }

    private float cellHeight() {
        return getHeight() / 10f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = cellWidth(), h = cellHeight();
        canvas.drawColor(Color.rgb(238, 203, 140));
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        for (int row = 0; row < 10; row++) {
            // For example, a width of 900 gives 100-pixel cells and horizontal lines running from
            // x=50 to x=850.
            canvas.drawLine(w / 2, h * row + h / 2, w * 8.5f, h * row + h / 2, paint);
        }
        for (int col = 0; col < 9; col++) {
            canvas.drawLine(w * col + w / 2, h / 2, w * col + w / 2, h * 9.5f, paint);
        }
        if (move != null) {
            paint.setColor(Color.GREEN);
            // The highlight discs are drawn before the pieces. A piece's 0.45-radius disc covers
            // most of its 0.5 disc, leaving a green ring, while an empty cell shows a full green
            // disc.
            canvas.drawCircle(w * move[0] + w / 2, h * move[1] + h / 2, Math.min(w, h) / 2, paint);
            canvas.drawCircle(w * move[2] + w / 2, h * move[3] + h / 2, Math.min(w, h) / 2, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(w, h) * 0.6f);
        String[] rows = fenInfo.split("/");
        // Rows past ten and cells past nine are ignored. Characters not found in NAMES are
        // skipped.
        for (int row = 0; row < rows.length && row < 10; row++) {
            String cells = PermissionUtil.expandRow(rows[row]);
            for (int col = 0; col < cells.length() && col < 9; col++) {
                int piece = NAMES.indexOf(cells.charAt(col));
                if (piece < 0) {
                    continue;
                }
                float x = w * col + w / 2, y = h * row + h / 2;
                paint.setColor(Color.rgb(250, 235, 200));
                canvas.drawCircle(x, y, Math.min(w, h) * 0.45f, paint);
                paint.setColor(piece < 7 ? Color.RED : Color.BLACK);
                // Lowering the baseline by a third of the text size roughly centres the glyph on
                // the cell.
                canvas.drawText(GLYPHS.substring(piece, piece + 1), x, y + paint.getTextSize() / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without dialog mode or a callback, touches get the default View handling.
        if (!showDialog || callback == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            callback.onPopupShown(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // min clamps touches on the right or bottom edge, e.g. x equal to the width gives 9,
            // which becomes 8.
            int col = Math.min(8, (int) (event.getX() / cellWidth()));
            int row = Math.min(9, (int) (event.getY() / cellHeight()));
            // y is measured from the view's bottom, so it is negative inside the view. Note the
            // order is row before col.
            callback.onPieceSelected((int) event.getX(), (int) event.getY() - getHeight(), row, col);
        }
        // Every event is consumed in dialog mode, so the ACTION_UP that follows an ACTION_DOWN is
        // delivered here.
        return true;
    }
}
