/*
 * Fetches course-offering materials and chapter files from StudyRemoteService and publishes them
 * through two lazily created LiveData holders that screens read via the getter methods. Each load
 * method runs its request inside launch; on success it posts the data, and on a failed response or
 * a thrown error it shows a toast instead. Chapter files are regrouped into a keyed map before
 * posting.
 */
package com.telveria.ykt.study.ui.material

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.study.data.StudyRemoteService
import com.telveria.ykt.study.data.bean.ChapterFileInfo
import com.telveria.ykt.study.data.bean.MaterialBean

class MaterialViewModel : ViewModel() {
    /**
     * The JVM getter is renamed so it does not clash with the explicit getMaterialLiveData()
     * method below.
     */
    @get:JvmName("materialLiveDataLazy")
    private val materialLiveData: MutableLiveData<List<MaterialBean>?> by lazy {
        MutableLiveData<List<MaterialBean>?>()
    }

    /**
     * Renamed for the same clash with getFileMapLiveData().
     */
    @get:JvmName("fileMapLiveDataLazy")
    private val fileMapLiveData: MutableLiveData<Map<String, List<ChapterFileInfo>>?> by lazy {
        MutableLiveData<Map<String, List<ChapterFileInfo>>?>()
    }

    fun loadOfferingMaterials(offeringId: Long) {
        launch({
            val response = StudyRemoteService.getMaterialList(offeringId)
            if (response.isSuccess()) {
                // response.data may be null, and observers then receive null.
                materialLiveData.postValue(response.data)
            } else {
                ToastUtils.showToast(response.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    fun loadChapterMaterials(chapterId: Long, offeringChapterId: Long) {
        launch({
            val response = StudyRemoteService.getChapterFiles(chapterId, offeringChapterId)
            if (response.isSuccess()) {
                val resultMaps: Map<String, List<ChapterFileInfo>> =
                    groupFilesByType(response.data)
                fileMapLiveData.postValue(resultMaps)
            } else {
                ToastUtils.showToast(response.msg)
            }
        }, {
            ToastUtils.showToast(it.message)
        })
    }

    // All files go under "file_list", the mp3 ones additionally under "mp3_file_list"
    private fun groupFilesByType(list: List<ChapterFileInfo>?): HashMap<String, List<ChapterFileInfo>> {
        // A null list yields an empty map with neither key, so observers get an empty map rather
        // than null.
        val filesMap = HashMap<String, List<ChapterFileInfo>>()
        val mp3List = ArrayList<ChapterFileInfo>()

        list?.apply {
            filesMap.put("file_list", list)
            for (item in list) {
                if (item == null) continue
                // The type check ignores case, so "MP3" also counts; for [a.pdf, b.MP3],
                // "file_list" holds both and "mp3_file_list" holds only b.
                if (item.fileType.lowercase() == "mp3") {
                    mp3List.add(item);
                }
            }
            filesMap.put("mp3_file_list", mp3List);
        }

        return filesMap
    }

    fun getMaterialLiveData(): MutableLiveData<List<MaterialBean>?> {
        return materialLiveData
    }

    fun getFileMapLiveData(): MutableLiveData<Map<String, List<ChapterFileInfo>>?> {
        return fileMapLiveData
    }

}
