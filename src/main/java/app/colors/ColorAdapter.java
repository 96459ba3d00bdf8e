/*
 * Shows color swatches from a list of pairs, each a color id and a checked flag, held by an
 * AsyncListDiffer using ColorDiffCallback. getItemCount and onBindViewHolder both read the
 * differ's current list, so the rows always match the last list the differ committed. Binding maps
 * the id to a color resource, shows the check image only for checked pairs, and attaches a kind-0
 * ClickListener, so a tap sends the id out through selection. The view layer only reports taps; it
 * never changes the list itself.
 */
package app.colors;

import io.reactivex.subjects.PublishSubject;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.welrara.oras.R;

import timer.binding.ResultBinding;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * The differ's current list is the only item source; the adapter keeps no copy of its own.
     */
    public final AsyncListDiffer<Pair<Integer, Boolean>> differ;
    /**
     * As a PublishSubject, it gives each subscriber only the ids tapped after it subscribed.
     */
    public final PublishSubject<Integer> selection;

    public ColorAdapter() {
        // The differ sends its change notifications to this adapter, so a submitted list animates
        // only the items that differ.
        this.differ = new AsyncListDiffer<>(this, new ColorDiffCallback());
        this.selection = PublishSubject.create();
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(colorViewHolder, "holder");
        // The position indexes the differ's current list, so it must be below getItemCount.
        Object item = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "colors.currentList[position]");
        Pair pair = (Pair) item;
        ResultBinding binding = colorViewHolder.binding;
        // layout and container are the same CardView, because onCreateViewHolder passes one card
        // for both.
        CardView layout = (CardView) binding.layout;
        Context context = ((CardView) binding.container).getContext();
        int colorRes;
        // Ids 1 to 19 pick shades in groups of four: red, orange, purple, blue, then green 400 to
        // 600. For example, 6 gives orange_500 and 19 gives green_600. Any other id, such as 0, 20
        // or a negative number, falls to green_700.
        switch (((Number) pair.getFirst()).intValue()) {
            case 1:
                colorRes = R.color.red_400;
                break;
            case 2:
                colorRes = R.color.red_500;
                break;
            case 3:
                colorRes = R.color.red_600;
                break;
            case 4:
                colorRes = R.color.red_700;
                break;
            case 5:
                colorRes = R.color.orange_400;
                break;
            case 6:
                colorRes = R.color.orange_500;
                break;
            case 7:
                colorRes = R.color.orange_600;
                break;
            case 8:
                colorRes = R.color.orange_700;
                break;
            case 9:
                colorRes = R.color.purple_400;
                break;
            case 10:
                colorRes = R.color.purple_500;
                break;
            case 11:
                colorRes = R.color.purple_600;
                break;
            case 12:
                colorRes = R.color.purple_700;
                break;
            case 13:
                colorRes = R.color.blue_400;
                break;
            case 14:
                colorRes = R.color.blue_500;
                break;
            case 15:
                colorRes = R.color.blue_600;
                break;
            case 16:
                colorRes = R.color.blue_700;
                break;
            case 17:
                colorRes = R.color.green_400;
                break;
            case 18:
                colorRes = R.color.green_500;
                break;
            case 19:
                colorRes = R.color.green_600;
                break;
            default:
                colorRes = R.color.green_700;
                break;
        }
        // ContextCompat resolves the resource id to a color int for the card background.
        layout.setCardBackgroundColor(ContextCompat.getColor(context, colorRes));
        FrameLayout container = (CardView) colorViewHolder.binding.container;
        // A new listener is made on each bind and replaces the one from any earlier bind, so a
        // recycled view reports the id of its current pair.
        container.setOnClickListener(new ClickListener(this, pair, 0));
        // GONE rather than INVISIBLE, so an unchecked swatch keeps no space for the check image.
        boolean checked = ((Boolean) pair.getSecond()).booleanValue();
        ((ImageView) colorViewHolder.binding.view).setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color, viewGroup, false);
        // The root of item_color must be a CardView, or this cast throws ClassCastException.
        CardView cardView = (CardView) itemView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageViewCheck);
        // If the layout lacks imageViewCheck, creation fails with a NullPointerException that
        // names the missing resource.
        if (imageView != null) {
            // The same card is passed as both layout and container, which is why onBindViewHolder
            // can use either one.
            ResultBinding binding = new ResultBinding(cardView, cardView, imageView, 1);
            return new ColorViewHolder(binding);
        }
        String resourceName = itemView.getResources().getResourceName(R.id.imageViewCheck);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The holder's item view is the card itself, taken from the binding's container.
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ResultBinding binding;

        public ColorViewHolder(ResultBinding binding) {
            super((CardView) binding.container);
            this.binding = binding;
        }
    }
}
