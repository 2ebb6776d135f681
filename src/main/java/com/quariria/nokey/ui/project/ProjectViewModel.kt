/*
 * Backs a tabbed project list built from observable lists. Selecting a tab looks up the nav type
 * at that tab's position and loads its articles through repository.getProjectList. The result then
 * replaces the contents of articlesLiveData. A click on an item emits a UiMessage with code 0 that
 * carries the clicked article through uiChange.msgEvent. navTypesLiveData must be filled in the
 * same order as the tabs before any tab is selected.
 */
package com.quariria.nokey.ui.project

import androidx.databinding.ObservableArrayList
import app.common.core.data.Repository
import app.common.core.inject.Injection
import app.common.core.util.event.UiMessage
import com.google.android.material.tabs.TabLayout
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.ArticlesBean
import com.quariria.nokey.network.entity.NavTypeBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ProjectViewModel : BaseViewModel() {

    private val repository: Repository by lazy { Injection.provideRepository() }
    /**
     * Sent as the page argument on every load.
     */
    private var page: Int = 0
    /**
     * This is declared above itemBinding because property initializers run in order. If it came
     * later, bindExtra would receive null.
     */
    val itemClickListener = object : ProjectViewModel.ItemClickListener {
        override fun onItemClick(item: ArticlesBean) {
                uiChange.msgEvent.a(UiMessage(0, data = item))
        }
    }
    var titleLiveData = ObservableArrayList<String>()
    var navTypesLiveData = ObservableArrayList<NavTypeBean>()
    var articlesLiveData = ObservableArrayList<ArticlesBean>()
    // Binding variable 1 holds the item, variable 4 the click listener
    var itemBinding: ItemBinding<ArticlesBean> =
        ItemBinding.of<ArticlesBean>(1, R.layout.item_project_list).also {
            it.bindExtra(4, itemClickListener)
        }
    var tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The tab position indexes navTypesLiveData directly. A position beyond its size
            // throws, and a null tab skips the load.
            tab?.position?.also {
                loadProjectList(navTypesLiveData[it].id)
            }
        }
    }



    fun loadProjectList(id: Int) {
        request({
            repository.getProjectList(page, id)
        }, { itemArticles ->
            articlesLiveData.clear()
            // The list is cleared just above, so switching tabs shows only the new tab's articles
            // instead of adding them to the previous ones.
            articlesLiveData.addAll(itemArticles.datas)
        })
    }

    /**
     * The layout receives this listener through binding extra 4.
     */
    interface ItemClickListener {
        fun onItemClick(item: ArticlesBean)
    }

}
