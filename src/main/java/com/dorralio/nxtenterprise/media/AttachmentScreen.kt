/*
 * Shows a full-screen, scrollable list of media attachments with a back control, and hands the
 * final list to a callback when the screen is left. enterScreen builds the views from the model.
 * The screen then reacts to each media list the model's subject emits. An empty list navigates
 * back, and any list relabels the visible rows for accessibility. Going back first readies the
 * background screen's slide-in, then plays this screen's exit animation before the base class
 * navigates.
 */
package com.dorralio.nxtenterprise.media

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensarix.reactive.MultiSubject
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.animation.AnimationHierarchy
import com.dorralio.nxtenterprise.animation.EntryTransition
import com.dorralio.nxtenterprise.animation.ExitTransition
import com.dorralio.nxtenterprise.customviews.rectangular
import com.dorralio.nxtenterprise.displayui.EntryTransitionModel
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.displayui.VM
import com.dorralio.nxtenterprise.lsstyles.LsStyles
import com.dorralio.nxtenterprise.lsstyles.TextStyleSpec
import com.dorralio.nxtenterprise.lsstyles.applyStyle
import com.dorralio.nxtenterprise.routing.backstack.BackStack

class AttachmentScreen(model: AttachmentScreenModel) :
    Screen<AttachmentScreen.Actions, AttachmentScreen.AttachmentScreenModel>(
        AttachmentScreenVM(model),
        "zensarix://attachments"
    ) {
    override val layout: Int
        get() = R.layout.fullscreen_attachment_view

    /**
     * Views are looked up from root on every read, so before the layout exists each entry is null.
     */
    override val defaultAnimationHierarchy: AnimationHierarchy?
        get() = AnimationHierarchy.Builder()
            .add(root?.findViewById<AppCompatImageView>(R.id.back_chevron),
                 root?.findViewById<TextView>(R.id.back_text))
            .add(root?.findViewById<RecyclerView>(R.id.attachment_recyclerview))
            .build()

    override fun beforeNavigatingBack(cb: () -> Unit) { // Slide the background screen in while this screen slides out
        BackStack.backgroundScreen?.apply {
            (vm.model as? EntryTransitionModel)?.also { it.getReadyToAnimateIn() }
            entryTransition = EntryTransition.Single.SlideInFromRight(duration = 150)
        }
        // The base navigation runs only in the completion lambda, so it waits for this 150 ms
        // exit, which matches the background's 150 ms slide-in.
        showExitTransition(ExitTransition.SlideOutToLeft, 150) { super.beforeNavigatingBack(cb) }
    }

    override fun enterScreen() {
        // Hiding the animated views first lets the entry transition reveal them. When the model
        // turns the transition off, or it is None, the views stay visible.
        if (vm.model.shouldShowEntryTransition && entryTransition !is EntryTransition.None)
            defaultAnimationHierarchy?.setAllViewVisibilities(View.INVISIBLE)

        root?.findViewById<ConstraintLayout>(R.id.fullscreen_attachment_parent_layout)
            ?.apply { background = (LsStyles.colors.blastoise()).rectangular() }

        root?.findViewById<TextView>(R.id.back_text)?.apply {
            text = vm.model.backText
            applyStyle(TextStyleSpec(
                typeface = LsStyles.textStyles.avenirBlack(activity),
                textSize = LsStyles.textStyles.textSizeSmallish))
        }

        root?.findViewById<AppCompatImageView>(R.id.back_chevron)?.apply {
            setImageResource(R.drawable.ic_back_chevron_white)
            setOnClickListener { activity.onBackPressed() }
            contentDescription = activity.getString(R.string.acc_back_to_tip_submit)
        }

        root?.findViewById<RecyclerView>(R.id.attachment_recyclerview)?.apply {
            adapter = LsAttachmentRecyclerAdapter(
                vm.model.mediaList,
                imageLoader,
                LsAttachmentViewLarge.constructor)

            layoutManager = LinearLayoutManager(activity)
        }

        // The base class is called only after every view above has been configured.
        super.enterScreen()
    }

    override fun subscribeToModel(model: AttachmentScreenModel) {
        model.mediaList.subscribeWith { mediaList ->
            // if the last item is deleted
            if (mediaList.isEmpty())
                // The method does not return here, so the relabelling loop below still runs on the
                // empty list.
                activity.onBackPressed()

            // Only rows that currently have a view holder are relabelled. Positions without one,
            // or with another holder type, are skipped by the safe cast. Each row gets its index
            // and the new size, for example index 1 of 3.
            root?.findViewById<RecyclerView>(R.id.attachment_recyclerview)?.adapter?.let { adapter ->
                (0 until adapter.itemCount).forEach { index ->
                    (root?.findViewById<RecyclerView>(R.id.attachment_recyclerview)
                        ?.findViewHolderForAdapterPosition(index) as? LsAttachmentRecyclerAdapter<*>.LsAttachmentViewHolder)?.apply {
                        (item as LsAttachmentViewLarge?)?.setAccessibilityProperties(index, mediaList.size)
                    }
                }
            }
        }
    }

    override fun leaveScreen() {
        vm.model.let {
            // A null subject value is sent as an empty list, so the callback always receives a
            // list.
            it.mediaListCallback(it.mediaList.data ?: emptyList())
        }

        super.leaveScreen()
    }

    class AttachmentScreenModel : EntryTransitionModel() {
        /**
         * Holds null until a list is pushed, and the subscription in subscribeToModel reacts to
         * each new value.
         */
        val mediaList: @JvmSuppressWildcards MultiSubject<List<LsMedia>> = MultiSubject(null)
        var mediaListCallback: (List<LsMedia>) -> Unit = {}
        var backText: String = ""

        /**
         * Drops the listeners on the media list subject.
         */
        override fun unsubscribeAll() {
            mediaList.unsubscribeAll()
        }
    }

    class AttachmentScreenVM(model: AttachmentScreenModel) :
        VM<Actions, AttachmentScreenModel>(model) {

        /**
         * Nothing is handled here because Actions declares no subclasses.
         */
        override fun handleActions(action: Actions) {
        }
    }

    sealed class Actions

    /**
     * Groups the back label, starting media list, result callback and entry transition used to
     * open this screen.
     */
    class AttachmentArgs(
        val backText: String,
        val mediaList: List<LsMedia>,
        val mediaListCallback: (List<LsMedia>) -> Unit,
        val entryTransition: EntryTransition
    )
}
