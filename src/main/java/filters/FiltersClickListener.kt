/*
 * Handles clicks on the filters screen, picking its action from the type fixed at construction: 0
 * leaves the screen by popping the back stack, 1 resets the category selection and title, and any
 * other value submits the selection.
 */
package filters

import android.view.View
import com.brilatix.modules.filters.adapter.FiltersAdapter
import com.brilatix.modules.filters.presenter.FiltersPresenter
import com.brilatix.modules.filters.view.FiltersFragment

class FiltersClickListener(private val fragment: FiltersFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                with(FiltersFragment) { fragment.tryPopBackStack(true) }
            }

            1 -> {
                with(FiltersFragment) {
                    (fragment.binding.filtersList.adapter as? FiltersAdapter)?.apply {
                        // The adapter's selection is reset only when the list's adapter is a
                        // FiltersAdapter, and the notify call then redraws the rows as unselected.
                        selectedCategories.clear()
                        notifyDataSetChanged()
                    }
                    (fragment.presenter as FiltersPresenter).selectedCategories.clear()
                    fragment.binding.filtersTitle.text =
                        fragment.localizedTexts.get("Filter_section_title")
                }
            }

            else -> {
                with(FiltersFragment) {
                    (fragment.presenter as FiltersPresenter).submitSelection()
                }
            }
        }
    }

}
