/*
 * Shows a paged list of courses for one status and fills in teacher, subject and term labels
 * before they are displayed. initData reads the "MyCourseStatus" argument and picks either the
 * studying or the ended result stream from the activity-scoped MyCourseViewModel. Each result goes
 * through handleCourseState, which enriches the records via enrichCourses and then replaces or
 * appends the adapter data. pageIndex is shared by the load-more listener, which increments it
 * before requesting, and by handleCourseState, which rolls it back when an append fails.
 * selectedPosition is set by a quiz click and read when the finishTest event arrives.
 */
package com.telveria.ykt.study.ui.main

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.base.context.DataContext
import com.telveria.ykt.common.bean.dto.DictionaryDTO
import com.telveria.ykt.common.provider.LoadingViewModel
import com.telveria.ykt.common.provider2.DictionaryDao
import com.telveria.ykt.common.provider2.TeacherDao
import com.telveria.ykt.study.R
import com.telveria.ykt.study.data.bean.CompletionQuiz
import com.telveria.ykt.study.data.bean.CourseInfoBean
import com.telveria.ykt.study.data.bean.LessonBean
import com.telveria.ykt.study.databinding.StudyFragmentCourseListBinding
import com.telveria.ykt.study.ui.course.CourseDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.IdentityHashMap
import javax.inject.Inject

/**
 * @Description: 讲课列表Fragment（我的课程、我上过的课）
 */
@AndroidEntryPoint
class CourseListFragment : Hilt_CourseListFragment<StudyFragmentCourseListBinding>(StudyFragmentCourseListBinding::inflate) {

    @Inject
    lateinit var dictionaryProvide: DictionaryDao
    @Inject
    lateinit var teacherProvide: TeacherDao
    @Inject
    lateinit var iLoginProvide: LoadingViewModel

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Updated from the loading live data, and checked before a countdown triggers a reload.
     */
    private var isLoggedIn: Boolean = false

    private val adapter: CourseAdapter by lazy {  CourseAdapter(R.layout.study_item_course, ArrayList(),this)}
    /**
     * Page currently shown last; 1 is the first page, and a refresh resets it to 1.
     */
    private var pageIndex: Int = 1

    private val myCourseViewModel: MyCourseViewModel by activityViewModels()
    private val todayLessonsViewModel: TodayLessonsViewModel by activityViewModels()

    /**
     * -1 means no quiz item has been clicked, so a finishTest event changes nothing.
     */
    private var selectedPosition = -1

    /**
     * Compared by reference, so the same bean object is enriched at most once even if it arrives
     * in later results, while distinct but equal beans are each enriched.
     */
    private val enrichedCourses: MutableSet<CourseInfoBean> =
        Collections.newSetFromMap(IdentityHashMap<CourseInfoBean, Boolean>())

    override fun initView() {
        mLayoutManager = LinearLayoutManager(requireActivity())
        binding!!.apply {
            mRecyclerView = courseRecyclerView
            mRecyclerView.adapter = adapter
            mRecyclerView.layoutManager = mLayoutManager
            mRecyclerView.setHasFixedSize(true)
        }
    }

    override fun initData() {
        val myCourseStatus = arguments?.getString("MyCourseStatus")
        // Any other value, including a missing argument, selects the ended list.
        if ("studing" == myCourseStatus) {
            myCourseViewModel.studyingResult.observe(this) { result ->
                launch {
                    handleCourseState(result)
                }
            }
        } else {
            myCourseViewModel.endedResult.observe(this) { result ->
                launch {
                    handleCourseState(result)
                }
            }
        }
        iLoginProvide.getLoadingLiveData().observe(this) { loggedIn ->
            isLoggedIn = loggedIn
            if (!loggedIn) {
                // When the user is not logged in, the list is emptied.
                adapter.setList(null)
            }
        }
        // 监听答题结束事件
        LiveEventBus.get("finishTest", Boolean::class.java).observe(this) {
            // Clears the quiz on the item that was opened and rebinds only that position.
            if (selectedPosition != -1) {
                val course = adapter.getItem(selectedPosition)
                course.completionQuiz = null
                adapter.setData(selectedPosition,course)
            }
        }
    }

    private suspend fun handleCourseState(result: MyCourseViewModel.MyCourseListResult) {
        // Stops the load-more indicator on both success and failure.
        binding?.refreshLayout?.finishLoadMore()
        if (!result.success){
            // Undoes the increment made in onLoadMore, so the next attempt asks for the same page
            // again; a failed refresh leaves pageIndex unchanged.
            if (!result.isRefresh) pageIndex--
            return
        }
        val records = enrichCourses(result.data)
        records?.let {
            if (result.isRefresh) {
                binding?.refreshLayout?.setEnableLoadMore(true)
                // A refresh always shows page 1, whatever was loaded before.
                pageIndex = 1
                adapter.removeAllFooterView()
                adapter.setList(records)
                if (records.isEmpty()) {
                    binding?.refreshLayout?.setEnableLoadMore(false)
                    adapter.setEmptyView(R.layout.study_item_empty_course)
                } else {
                    // With a single page there is nothing more to load, so the footer is shown at
                    // once.
                    if(result.pages == 1){
                        binding?.refreshLayout?.setEnableLoadMore(false)
                        addNoMoreFooter()
                    }
                }
            } else {
                adapter.addData(records)
                // For example, with pages = 3, the second load-more makes pageIndex 3, so loading
                // stops and the footer is added.
                if (pageIndex == result.pages) {
                    binding?.refreshLayout?.setEnableLoadMore(false)
                    addNoMoreFooter()
                }
            }
        }
    }

    override fun initListeners() {
        binding?.refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The increment happens before the request, so after page 1 the first load-more
                // asks for page 2.
                myCourseViewModel.loadPage(++pageIndex, myCourseViewModel.pageSize)
            }
        })
        adapter.setListener(object : CourseAdapter.CourseActionListener {
            override fun onCourseClick(model: CourseInfoBean) {
                CourseDetailActivity.launch(requireActivity(), model)
            }

            override fun onLessonClick(model: LessonBean) {
                todayLessonsViewModel.loadLiveInfo(model)
            }

            override fun onCompletionQuizClick(model: CompletionQuiz, position: Int) {
                // Stored so the finishTest event can find this item afterwards.
                selectedPosition = position
                ARouter.getInstance()
                    .build("/web/webviewActivity")
                    .withString("url", DataContext.getInstance().h5Url +
                            "jieke" + "?classId=" + model.offeringId + "&subject=" + model.subject + "&title=" + model.quizTitle)
                    .navigation()
            }

            override fun onCountdownFinished() {
                if (isLoggedIn) {
                    // Reloads the same status list when a countdown ends; the !! throws if the
                    // argument is absent.
                    myCourseViewModel.loadByStatus(arguments?.getString("MyCourseStatus")!!)
                }
            }
        })
    }

    /**
     * 添加没有更多了
     */
    private fun addNoMoreFooter() {
        // Passing false for attachToRoot leaves it to the adapter to add the view to the list.
        val footerView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_no_more, mRecyclerView, false)
        adapter.addFooterView(footerView)
    }

    /**
     * 补充课程字段属性
     */
    private suspend fun enrichCourses(records: List<CourseInfoBean>?): List<CourseInfoBean>? {
        val recordList  = ArrayList<CourseInfoBean>()
        records?.let {
            for (courseBean in it) {
                // add returns false for a bean already enriched; its fields already hold labels,
                // so it is kept as is and not looked up again.
                if (!enrichedCourses.add(courseBean)) {
                    recordList.add(courseBean)
                    continue
                }

                // The subject and term fields must be non-null here, otherwise !! throws.
                val teacher = teacherProvide.getTeacherById(courseBean.teacherId.toLong())
                val subject: DictionaryDTO? =
                    dictionaryProvide.getDictByTypeAndValue("subject", courseBean.subject!!)
                val term: DictionaryDTO? = dictionaryProvide.getDictByTypeAndValue("term", courseBean.term!!)

                courseBean.teacher = teacher
                // Replaces the stored dictionary value with its label, or with null when no
                // dictionary entry matches.
                courseBean.subject = subject?.label
                courseBean.term = term?.label
                recordList.add(courseBean)
            }
        }
        return recordList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
