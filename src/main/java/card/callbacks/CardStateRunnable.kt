package card.callbacks

import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.modules.card.view.CardFragment

// Posted to the main thread by CardFragment.showCardState; the action index is 0 for that caller.
class CardStateRunnable(
    private val fragment: CardFragment,
    private val cardState: CardState?,
    private val action: Int
) : Runnable {

    override fun run() {
        // A missing state leaves the screen as it is.
        val state = cardState ?: return
        with(fragment) {
            // A card still generating shows the generating texts in place of the card action.
            setContentVisible(state != CardState.GENERATING)
            setCardActionTexts()
            binding.actionView.setCardState(state)
        }
    }
}
