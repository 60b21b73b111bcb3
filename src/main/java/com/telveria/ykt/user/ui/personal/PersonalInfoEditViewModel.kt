/*
 * Wraps user repository calls in launch blocks and reports results through LiveData, showing a
 * toast with the response message or the exception's message on failure. The avatar is saved in
 * two steps: upload the file as multipart form data, then save the returned URL as the user's
 * avatar, publishing both the save result and the URL. The region picker data comes from a raw
 * JSON resource turned into three aligned lists, and fillAddressSelection finds the student's
 * saved province, city and area in them.
 */
package com.telveria.ykt.user.ui.personal

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.viewmodel.BaseViewModel
import com.telveria.ykt.base.viewmodel.launch
import com.telveria.ykt.base.widget.toast.ToastUtils
import com.telveria.ykt.user.R
import com.telveria.ykt.user.data.UserRepositoryImpl
import com.telveria.ykt.user.data.bean.AddressOptions
import com.telveria.ykt.user.data.bean.ProvinceJsonBean
import com.telveria.ykt.user.data.bean.Student
import com.telveria.ykt.user.data.bean.StudentInfo
import com.telveria.ykt.user.data.bean.StudentInfoBody
import com.telveria.ykt.user.data.bean.UserInfoBody
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 个人信息：读取学生信息，保存用户与学生字段，上传头像，省市区选项
 */
class PersonalInfoEditViewModel(private val repository: UserRepositoryImpl) : BaseViewModel() {

    /** 地区选择器中各级选中项的下标与名称 */
    data class Region(val id: Int, val name: String)
    /**
     * A null level means it wasn't found; a city or area is searched only below a parent that was
     * found.
     */
    data class AddressSelection(val province: Region?, val city: Region?, val area: Region?)

    val studentInfoLiveData = MutableLiveData<StudentInfo?>()
    val provinceSelectionLiveData = MutableLiveData<AddressSelection?>()
    val studentSaveResultLiveData = MutableLiveData<BaseEntity<String>>()
    /**
     * Set both by saveUserInfo and by the avatar save, so an observer sees either result.
     */
    val userSaveResultLiveData = MutableLiveData<BaseEntity<String>>()
    /** 拍照得到的图片文件可用时发出 */
    val validityLiveData = MutableLiveData<Boolean>()
    /** 头像上传并保存后发出头像地址 */
    val avatarLiveData = MutableLiveData<String>()

    fun loadStudentInfo() {
        launch({
            val response = repository.getStudentInfo()
            if (response.isSuccess()) studentInfoLiveData.value = response.data
            else ToastUtils.show(response.msg)
        }, { ToastUtils.show(it.message) })
    }

    fun saveUserInfo(body: UserInfoBody) {
        launch({
            val response = repository.updateUserInfo(body)
            if (response.isSuccess()) userSaveResultLiveData.value = response
            else ToastUtils.show(response.msg)
        }, { ToastUtils.show(it.message) })
    }

    /** [field] 为所改字段（grade、address、schoolName），仅用于区分来源 */
    fun saveStudentInfo(body: StudentInfoBody, field: String) {
        launch({
            val response = repository.updateStudentInfo(body)
            if (response.isSuccess()) studentSaveResultLiveData.value = response
            else ToastUtils.show(response.msg)
        }, { ToastUtils.show(it.message) })
    }

    /** 上传裁剪后的头像，再把返回的地址保存为用户头像 */
    fun uploadAvatar(file: File) {
        launch({
            // Sent under the form name file with the file's own name, typed image/jpeg.
            val part = RequestBody.create(MediaType.parse("image/jpeg"), file)
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, part).build()
            val upload = repository.uploadFile(body)
            val url = upload.data?.url
            // Stops if the upload failed or returned no URL; the avatar is then not saved.
            if (!upload.isSuccess() || url == null) {
                ToastUtils.show(upload.msg)
                return@launch
            }
            val response = repository.updateUserInfo(UserInfoBody(avatar = url))
            if (response.isSuccess()) {
                userSaveResultLiveData.value = response
                avatarLiveData.value = url
            } else {
                ToastUtils.show(response.msg)
            }
        }, { ToastUtils.show(it.message) })
    }

    /** 拍照结果：文件存在且非空才继续裁剪 */
    fun validateField(context: Context, path: String?) {
        // A missing file also has length 0, so it takes the failure toast.
        if (path != null && File(path).length() > 0) validityLiveData.value = true
        else ToastUtils.show("图片获取失败")
    }

    fun loadProvinceOptions(context: Context): AddressOptions {
        val json = context.resources.openRawResource(R.raw.province).bufferedReader().use { it.readText() }
        // The three lists share indexes: province i has its cities in cities[i] and the districts
        // of city j in districts[i][j].
        val provinces = ArrayList(Gson().fromJson(json, Array<ProvinceJsonBean>::class.java).toList())
        val cities = ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX?>>()
        val districts = ArrayList<ArrayList<ArrayList<ProvinceJsonBean.ChildrenBeanX.ChildrenBean>>>()
        provinces.forEach { province ->
            cities.add(ArrayList(province.children))
            districts.add(ArrayList(province.children.map { city ->
                // 没有下级区县的城市给一个空项，保持三级联动对齐
                if (city.children.isEmpty()) arrayListOf(ProvinceJsonBean.ChildrenBeanX.ChildrenBean())
                else ArrayList(city.children)
            }))
        }
        return AddressOptions(provinces, cities, districts)
    }

    /** 按学生已保存的省市区（名称或编码）找到各级下标 */
    fun fillAddressSelection(options: AddressOptions, student: Student) {
        // indexOfFirst gives -1 when nothing matches, and a -1 here leaves the city and area lists
        // below empty.
        val p = options.options1Items.indexOfFirst { it.lable == student.province || it.value == student.province }
        val cityList = if (p >= 0) options.options2Items[p] else arrayListOf()
        // City entries are nullable in these lists, hence the safe calls.
        val c = cityList.indexOfFirst { it?.lable == student.city || it?.value == student.city }
        // For example, province 2 and city 5 pick districts[2][5]; if the city isn't found,
        // areaList is empty and a becomes -1.
        val areaList = if (p >= 0 && c >= 0) options.options3Items[p][c] else arrayListOf()
        val a = areaList.indexOfFirst { it.lable == student.area || it.value == student.area }
        // Posts one selection, with null for each level that wasn't found.
        provinceSelectionLiveData.value = AddressSelection(
            if (p >= 0) Region(p, options.options1Items[p].lable) else null,
            if (c >= 0) Region(c, cityList[c]!!.lable) else null,
            if (a >= 0) Region(a, areaList[a].lable) else null
        )
    }
}
