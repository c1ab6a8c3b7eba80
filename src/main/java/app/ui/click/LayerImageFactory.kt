/*
 * Builds the purchase button's icon from the owner's layer settings. The drawable is looked up by
 * the layer's icon name, tinted with the button text colour, and shown only when the layer enables
 * it; otherwise it is GONE and takes no space.
 */
package app.ui.click

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import peltedor.data.PeltedorProductLayerItem

internal class LayerImageFactory(
    private val context: Context,
    private val owner: WelviZa,
) : () -> AppCompatImageView {

    override fun invoke(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(
                PeltedorProductLayerItem.getProductIconRes(
                    owner.layer.iconName,
                ),
            )
            scaleType = ImageView.ScaleType.FIT_XY
            // SRC_IN keeps the icon's shape but replaces its colours with the text colour, so icon
            // and label match.
            setColorFilter(
                owner.layer.bottomSheetPurchaseButtonTextColor.colorInt,
                PorterDuff.Mode.SRC_IN,
            )
            visibility = if (owner.layer.isBottomSheetPurchaseButtonIconVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
