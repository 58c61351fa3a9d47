/*
 * Lists the farms passed in its arguments and returns the tapped one to the host activity. A tap
 * sets RESULT_OK with the row index under SELECTED_FARM_POSITION and finishes the activity. The
 * back button finishes it without setting a result here. The adapter is built lazily on first use
 * in onViewCreated, reading the list and the selected position from the arguments, and the toolbar
 * texts also come from the arguments.
 */
package com.brilatix.modules.farms.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brilatix.R
import com.brilatix.databinding.FragmentFarmsListBinding
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.utils.extensions.setupRecyclerView

class FarmListFragment : Fragment() {

    private val farmsAdapter by lazy {
        FarmListAdapter { position ->
            activity?.apply {
                val data = Intent()
                data.putExtra(SELECTED_FARM_POSITION, position)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }.apply {
            // A missing or non-list FARMS argument gives an empty list instead of a crash.
            submitList(arguments?.getSerializable(FARMS) as? List<FarmEntity>  ?: emptyList())
            if(arguments?.getInt(SELECTED_FARM_POSITION) ?: -1 != -1){
                selectedPosition = arguments?.getInt(SELECTED_FARM_POSITION) ?: -1
            }
        }
    }
    private var _binding: FragmentFarmsListBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; outside that window _binding is
     * null and the cast throws.
     */
    private val binding: FragmentFarmsListBinding
        get() = _binding as FragmentFarmsListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFarmsListBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.apply {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setSupportActionBar(view.findViewById(R.id.toolbar))
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowTitleEnabled(false)
            }

        }

        // Missing texts show as empty strings.
        binding.back.text =  arguments?.getString(FarmListActivity.BACK_BUTTON_VALUE) ?: ""
        binding.title.text =  arguments?.getString(FarmListActivity.TOOLBAR_TITLE_VALUE) ?: ""
        binding.list.apply {
            adapter = farmsAdapter
            setupRecyclerView()
        }

        binding.back.apply {
            setOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment itself lives on.
        _binding = null
    }

    companion object {
        const val SELECTED_FARM_POSITION = "selected_farm_position"
        const val FARMS = "farms_list"
    }
}
