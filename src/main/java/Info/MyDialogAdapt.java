/*
 * Adapts a list of strings into rec_item rows, each showing the text, a divider and two optional
 * dots. Tapping a row passes its string to the ItemCallback. The dots depend on pieceChar, which
 * returns null here, so subclasses override it to map an item to a FEN letter.
 */
package Info;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnorio.sleeptimer.R;

import java.util.ArrayList;
import java.util.List;

import p.ItemCallback;

/**
 * A list of texts in rec_item rows; a tap hands the row's text on. Rows whose pieceChar is a letter show
 * the red (upper case) or black (lower case) dot.
 */
public class MyDialogAdapt extends RecyclerView.Adapter<MyDialogAdapt.ItemViewHolder> {

    /**
     * Looks the row's child views up once per inflated row, so binding does no findViewById calls.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View dividerView;
        private View itemView;
        private TextView redDot;
        private TextView blackDot;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.tv_item);
            dividerView = itemView.findViewById(R.id.v_line);
            redDot = itemView.findViewById(R.id.tv_red_point);
            blackDot = itemView.findViewById(R.id.tv_black_point);
        }
    }

    /**
     * Replaced in the constructor by the caller's list, which is kept as given, not copied.
     */
    List<String> items = new ArrayList<>();
    ItemCallback listener;

    public MyDialogAdapt(List<String> items, ItemCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    /** The FEN letter of an item, or null for a plain text. */
    protected Character pieceChar(String item) {
        // Null means neither dot shows.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String item = items.get(position);
        holder.textView.setText(item);
        Character piece = pieceChar(item);
        // Only ASCII letters count: 'A'–'Z' shows red, 'a'–'z' shows black, and anything else
        // hides both. Both dots are set on every bind because recycled rows keep their previous
        // state.
        if (piece != null && piece >= 'A' && piece <= 'Z') {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }
        if (piece != null && piece >= 'a' && piece <= 'z') {
            holder.blackDot.setVisibility(View.VISIBLE);
        } else {
            holder.blackDot.setVisibility(View.GONE);
        }
        // Only the last row hides its divider.
        holder.dividerView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures this bind's item, so a recycled row reports its current text.
                listener.onSelected(item);
            }
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = inflater.inflate(R.layout.rec_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
