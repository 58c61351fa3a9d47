/*
 * Feeds a list of option buttons into a RecyclerView: onCreateViewHolder inflates one row per item
 * into a ButtonHolder, and onBindViewHolder passes the item at that position plus the shared click
 * listener to the holder's display, which styles the button.
 */
package com.dorralio.nxtenterprise.customviews.optionsmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.baseui.LsButton
import com.dorralio.nxtenterprise.utils.BaseHolder

/**
 * @property list list of buttons that will be shown when this adapter is set on a RecyclerView
 * @property clickListener listener invoked when an item in the RecyclerView is clicked
 */
class OptionsMenuAdapter (
    var list: List<OptionsMenuButtonModel> = listOf(),
    private val clickListener: ((item: OptionsMenuButtonModel) -> Unit)
) : RecyclerView.Adapter<BaseHolder<OptionsMenuButtonModel>>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so a refresh must be triggered after
     * replacing it.
     */
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BaseHolder<OptionsMenuButtonModel>, position: Int) {
            holder.display(list[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
        = ButtonHolder(LayoutInflater.from(parent.context).inflate(R.layout.option_menu_row, parent, false))

    class ButtonHolder(view: View) : BaseHolder<OptionsMenuButtonModel>(view) {
        val button: LsButton = itemView.findViewById(R.id.option_menu_button)

        override fun display(data: OptionsMenuButtonModel, clickListener: ((item: OptionsMenuButtonModel) -> Unit)) {
            // State, theme, text, description and listener are all set again on each bind, so none
            // of them keep values from the item a recycled row showed before.
            button.state = LsButton.State.Enabled
            button.theme = data.theme
            button.setTextResource(data.text)
            button.contentDescription = itemView.context.getString(data.accessibilityText)
            button.setOnClickListener { clickListener.invoke(data) }
        }
    }
}
