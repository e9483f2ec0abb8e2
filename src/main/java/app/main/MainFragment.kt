/*
 * Shows the main screen and its banner container, building the binding lazily so that its first
 * use, in onCreate, inflates the layout before onCreateView returns that same root. The banner is
 * added to the container at once, but its ad request waits for a global layout pass that finds the
 * container visible. The button shows an ad through AdManager, then asks the host activity to open
 * the instructions.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.main.databinding.FragmentMainBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import e.b.b.c.a.f_2
import e.b.b.c.a.i
import kotlin.jvm.internal.Ref
import mods.pocket.edition.FromMainToInstructions
import mods.pocket.edition.furniture.R

class MainFragment : Fragment() {

    /**
     * Inflates with no parent and checks each required child in order; if a lookup fails,
     * missingId still holds that child's id for the message, e.g. a layout lacking description
     * reports description's name, since button already passed.
     */
    val binding: FragmentMainBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_main, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.banner_layout
        val bannerLayout = view.findViewById<FrameLayout>(R.id.banner_layout)
        if (bannerLayout != null) {
            missingId = R.id.button
            val button = view.findViewById<MaterialButton>(R.id.button)
            if (button != null) {
                missingId = R.id.description
                val description = view.findViewById<MaterialTextView>(R.id.description)
                if (description != null) {
                    missingId = R.id.image
                    val image = view.findViewById<ImageView>(R.id.image)
                    if (image != null) {
                        missingId = R.id.title
                        val title = view.findViewById<MaterialTextView>(R.id.title)
                        if (title != null) {
                            return@lazy FragmentMainBinding(
                                view as ConstraintLayout,
                                bannerLayout,
                                button,
                                description,
                                image,
                                title
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * This per-instance guard makes onCreate add the banner and register the listener at most
     * once; it is not saved in the Bundle, so a recreated fragment starts at false again.
     */
    var bannerLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!bannerLoaded) {
            val bannerLayout = binding.bannerLayout
            val activity = requireActivity()
            val banner = i(activity).also {
                bannerLayout.addView(it)
            }
            // This mutable holder lets the anonymous listener record that the request was sent;
            // layout passes while the container is hidden leave the listener registered.
            val isVisibleAlreadyChecked = Ref.BooleanRef().also { it.element = false }
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!isVisibleAlreadyChecked.element && bannerLayout.isVisible) {
                        isVisibleAlreadyChecked.element = true
                        banner.loadAd(f_2(f_2.a_2()))
                        // Once the banner loads, the listener removes itself, so the window no
                        // longer holds the banner and its container.
                        bannerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }.let {
                bannerLayout.viewTreeObserver.addOnGlobalLayoutListener(it)
            }
            bannerLoaded = true
        }
    }

    /**
     * Returns the root already built in onCreate; inflater and container go unused because the
     * binding inflated its own layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // showAd gets an empty callback, so openInstructions runs right after it without waiting
        // for the ad; the cast needs the host activity to implement FromMainToInstructions, or it
        // throws ClassCastException.
        binding.button.setOnClickListener {
            AdManager.showAd(requireActivity()) { }
            (activity as FromMainToInstructions).openInstructions()
        }
    }
}
