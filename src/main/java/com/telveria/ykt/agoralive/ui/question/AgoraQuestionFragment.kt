/*
 * Shows the live-class question list. Questions and replies from the shared SocketViewModel are
 * merged into a QuestionAdapter, then re-sorted and scrolled to the top after each change. History
 * is filtered to this user's questions plus those with p equal to 1. Published batches from other
 * users add or remove entries. Sending goes through sendQuestion, which applies a per-user limit
 * before calling the view model. The adapter and userId are set in initView, and the observers and
 * the limit check read them.
 */
package com.telveria.ykt.agoralive.ui.question

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telveria.ykt.agoralive.R
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraQuestionBinding
import com.telveria.ykt.agoralive.models.QuestionEntity
import com.telveria.ykt.agoralive.ui.adapter.QuestionAdapter
import com.telveria.ykt.agoralive.viewmodels.SocketViewModel
import com.telveria.ykt.base.fragment.BaseFragment
import com.telveria.ykt.base.utils.SharedCacheUtils
import com.telveria.ykt.base.widget.toast.ToastUtils

class AgoraQuestionFragment : BaseFragment<AgoraFragmentAgoraQuestionBinding>(
    AgoraFragmentAgoraQuestionBinding::inflate
) {

    private var questions: MutableList<QuestionEntity>? = null
    private var adapter: QuestionAdapter? = null
    /**
     * Scoped to the activity, so the socket state is shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<SocketViewModel>()
    /**
     * Compared with each question's userId to pick out this user's own questions.
     */
    private var userId: String = ""

    override fun initView() {
      questions = mutableListOf()
      adapter = QuestionAdapter(R.layout.agora_item_list_question, questions!!)

      binding?.questionList?.layoutManager = LinearLayoutManager(requireActivity())
      binding?.questionList?.adapter = adapter
      adapter?.setEmptyView(R.layout.agora_layout_question_empty)

      userId = SharedCacheUtils.getInstance(requireActivity()).id
    }

    override fun initData() {
        viewModel.question.observe(this@AgoraQuestionFragment){
            // A nonzero replyId marks a reply. It is appended to the children of the question with
            // that id, and a reply whose parent is not listed is not shown.
            if (it.replyId != 0) {
                // The label lets return@loop stop after the first matching parent.
                adapter?.getItems()?.run loop@{
                    forEachIndexed { index, questionEntity ->
                        if(questionEntity.id == it.replyId) {
                            questionEntity.children.add(it)
                            adapter?.replaceItem(index,questionEntity)
                            return@loop
                        }
                    }
                }

            } else {
                adapter?.addItem(it)
            }
            // Re-sorting after every message moves a newly answered question into the first group.
            sortQuestions()
            //每次增加提问  就将提问框滑倒最上面
            scrollToTop()
        }
        viewModel.tip.observe(this){
            binding?.questionInput?.text = it
        }
        viewModel.historyQuestionList.observe(this){
            // A null or empty history leaves the current list as it is.
            it?.takeIf { it.isNotEmpty() }?.let {
                // Keeps this user's questions and those with p equal to 1, so other users'
                // questions with any other p are hidden.
                adapter?.setItems(it.filter{ it.userId == userId || it.p == 1 }.toMutableList())
                sortQuestions()
                scrollToTop()
            }
        }
        viewModel.publishQuestionList.observe(this){
            // Only the first entry decides the whole batch. A batch led by this user's own
            // question is ignored, and p equal to 1 adds every entry. Otherwise only the entry
            // matching the first id is removed.
            if (!it.isNullOrEmpty() && it[0].userId != userId) {
                if (it[0].p == 1) {
                    adapter?.addItems(it)
                } else {
                    adapter?.getItems()?.find{ question -> it[0].id == question.id }?.let{
                        adapter?.removeItem(it)
                    }
                }
                sortQuestions()
                binding?.questionList?.smoothScrollToPosition(0)
            }
        }
        /**
         * 这里接收点击消息的提问传递，并根据本人提问数量决定是否发送。
         */
        LiveEventBus.get("question", String::class.java).observe(this){
            sendQuestion(it)
        }
        LiveEventBus.get<String>("live").observe(this){
            // Any other value on the live channel is ignored, and nothing here shows the question
            // area again once it is hidden.
            if(it == "liveFinish"){
                binding?.questionGroup?.visibility = View.GONE
            }
        }
    }

    private fun scrollToTop () {
        binding?.questionList?.smoothScrollToPosition(0)

    }

    override fun initListeners() {
        binding?.questionInput?.setOnClickListener {
            // Tapping the input opens AgoraQuestionSendFragment as a child dialog instead of
            // editing inline.
            AgoraQuestionSendFragment.newInstance().show(
                childFragmentManager,
                AgoraQuestionSendFragment::class.java.simpleName
            )
        }

        binding?.questionSend?.setOnClickListener {
           val question = binding?.questionInput?.text.toString()
           // Empty input is ignored, so a blank question is never sent.
           if(TextUtils.isEmpty(question))return@setOnClickListener
           sendQuestion(question)
        }
    }

    private fun canAskQuestion(): Boolean {
        // Counts only this user's questions currently in the adapter. With 19 the question is
        // sent, and with 20 the toast is shown instead. A missing adapter counts as zero.
        return (adapter?.getItems()?.filter { it.userId == userId }?.count() ?: 0 ) < 20
    }

    // 先放有回复且 p 为 0 的提问，再放 p 为 1 的，最后其余的，每组按 stamp 倒序
    private fun sortQuestions() {

        if (adapter?.getItems()?.isEmpty() == true) return
        var adapterQuestions = mutableListOf<QuestionEntity>()

        // Example: A (p 0, one reply, stamp 5), B (p 1, stamp 9), D (p 1, one reply, stamp 3) and
        // C (p 0, no reply, stamp 7) end up as A, B, D, C, because a replied question with p 1
        // sorts with the other p 1 questions.
        adapter?.getItems()?.groupBy { it.children.size > 0 && it.p == 0 }?.let {
            it[true]?.let{ adapterQuestions.addAll(it.sortedWith(ChildrenStampComparator())) }
            it[false]?.let{
                it.toMutableList().groupBy { it.p == 1 }?.let {
                    it[true]?.let { adapterQuestions.addAll(it.sortedWith(PinnedStampComparator())) }
                    it[false]?.let { adapterQuestions.addAll(it.sortedWith(UnpinnedStampComparator())) }
                }
            }
        }

        // The list is replaced with the sorted copy rather than reordered in place.
        adapter?.setItems(adapterQuestions)
    }

    private fun sendQuestion( msg: String) {
        if (canAskQuestion()) {
            viewModel.sendQuestion(msg)
            // Clearing tip also empties the input box, through the tip observer that copies tip
            // into it.
            viewModel.tip.value = ""
        } else {
            ToastUtils.showToast("老师回复不过来啦！")
        }
    }

    companion object {
        fun newInstance() = AgoraQuestionFragment().apply { arguments = Bundle() }
    }
}
