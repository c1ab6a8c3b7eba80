/*
 * Shows a list of PurposeOption rows as either checkboxes or radio buttons, depending on
 * layoutType. Each click writes the new choice through dataHandler.updateCustomPreference and
 * updates the option's consentStatus in the list. The radio mode shares the mutable
 * selectedPosition across all rows. Until a radio button is clicked, rows show the consent stored
 * in dataHandler. After a click, every row is rebound and checks itself only if its position
 * matches selectedPosition.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Helper.UcPurposesDataHandler
import com.lansano.otpublishers.headless.UI.DataModels.PurposeOption
import com.lansano.otpublishers.headless.UI.OptionAdapterContract
import uk.co.welnevio.android.R

class PurposeOptionsAdapter(
    private val options: ArrayList<PurposeOption>,
    private val layoutType: String?,
    private val dataHandler: UcPurposesDataHandler,
    private val enabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OptionAdapterContract {
    /**
     * Stays NO_POSITION until the first radio click; after that, BUTTONS rows take their checked
     * state from it instead of from stored consent.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    private val optionType = "customPrefOptionType"

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ot_uc_purposes_options_item, parent, false)
        return OptionViewHolder(itemView)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates OptionViewHolder.
        val holder = viewHolder as OptionViewHolder

        // Captured at bind time; the listeners below pass this value to the local functions rather
        // than reading the position again on click.
        val correctPosition = holder.adapterPosition

        // Both controls get the same enabled state, whichever one is visible.
        holder.multiSelection.isEnabled = enabled
        holder.singleSelection.isEnabled = enabled

        // Example with three options and index 1 chosen: index 1 is saved as true, indexes 0 and 2
        // as false, and only option 1's consentStatus becomes OPT_IN.
        fun selectSingleOption(position: Int) {
            holder.singleSelection.isChecked = true
            selectedPosition = position
            // Save changes
            dataHandler.updateCustomPreference(
                options[position].categoryId,
                options[position].customPrefId,
                true
            )
            // Update non selected single selection option
            for (iterator in options.indices) {
                // selectedPosition was just set to position, so only the chosen option is skipped
                // here.
                if (iterator != selectedPosition) {
                    dataHandler.updateCustomPreference(
                        options[iterator].categoryId,
                        options[iterator].customPrefId,
                        false
                    )
                }
            }
            options[position].consentStatus = "OPT_IN"
            // Rebinding every row unchecks the previously chosen radio button, because each
            // BUTTONS row compares its position with selectedPosition.
            notifyDataSetChanged()
        }

        // The click listener runs after the checkbox has toggled, so isChecked is already the new
        // state; no rebind follows.
        fun onCheckboxToggled(position: Int) {
            if (holder.multiSelection.isChecked) {
                // Save changes
                dataHandler.updateCustomPreference(
                    options[position].categoryId,
                    options[position].customPrefId,
                    true
                )
                options[position].consentStatus = "OPT_IN"
            } else {
                // Save changes
                dataHandler.updateCustomPreference(
                    options[position].categoryId,
                    options[position].customPrefId,
                    false
                )
                options[position].consentStatus = "OPT_OUT"
            }
        }


        if (optionType == "customPrefOptionType") {
            if ("CHECKBOXES".equals(layoutType)) {
                holder.singleSelection.visibility = View.GONE
                holder.multiSelection.visibility = View.VISIBLE
                holder.multiSelection.text = options[correctPosition].name

                // Stored consent is read only when customPrefId, categoryId and purposeId are all
                // non-null; otherwise status is null.
                val status = options[correctPosition].customPrefId?.let { _oTData ->
                    val categoryId = options[correctPosition].categoryId
                    val purposeId = options[correctPosition].purposeId
                    if (categoryId != null && purposeId != null) {
                        dataHandler.getCustomPreferenceConsent(_oTData, categoryId, purposeId)
                    } else {
                        null
                    }
                }

                // Only a stored value of 1 checks the box; null or any other value leaves it
                // unchecked.
                holder.multiSelection.isChecked = status == 1

                holder.multiSelection.setOnClickListener {
                    onCheckboxToggled(correctPosition)
                }

            } else if ("BUTTONS".equals(layoutType)) {
                holder.singleSelection.text = options[correctPosition].name
                holder.singleSelection.tag = correctPosition
                holder.multiSelection.visibility = View.GONE
                holder.singleSelection.visibility = View.VISIBLE

                // Before any radio click, each row mirrors stored consent, so several rows can
                // appear checked; after a click, exactly one can be checked.
                if (selectedPosition == RecyclerView.NO_POSITION) {
                    val status = options[correctPosition].customPrefId?.let { _oTData ->
                        val categoryId = options[correctPosition].categoryId
                        val purposeId = options[correctPosition].purposeId
                        if (categoryId != null && purposeId != null) {
                            dataHandler.getCustomPreferenceConsent(_oTData, categoryId, purposeId)
                        } else {
                            null
                        }
                    }

                    holder.singleSelection.isChecked = status == 1
                } else {
                    holder.singleSelection.isChecked = correctPosition == selectedPosition
                }
            }

            // This listener is attached for every layoutType, including CHECKBOXES, where the
            // radio button is hidden.
            holder.singleSelection.setOnClickListener {
                selectSingleOption(correctPosition)
            }
        }

    }

    override fun onPositionChanged(position: Int) {
        // Position changes are not handled by this adapter.
    }

    /**
     * Each row holds both controls; onBindViewHolder hides the one that the layoutType does not
     * use.
     */
    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val multiSelection: CheckBox = itemView.findViewById(R.id.multi_selection)
        val singleSelection: RadioButton = itemView.findViewById(R.id.single_selection)
    }
}
