/*
 * Declares the Retrofit suspend endpoints behind the main module's data sources: client-info
 * upload, app version lookup, playback view records, launch config, student info, and dictionary,
 * teacher and tutor lookups by time. Each call returns a BaseEntity wrapper. Three calls carry the
 * Interceptors("token") tag: client info, view records and student info.
 */
package com.telveria.ykt.main.api

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.BaseListEntity
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.common.bean.dto.AssistTeacherDTO
import com.telveria.ykt.common.bean.dto.DictionaryDTO
import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.bean.dto.TeacherDTO
import com.telveria.ykt.main.data.bean.AppLaunchInfo
import com.telveria.ykt.main.data.bean.StudentInfo
import com.telveria.ykt.main.data.bean.UserClientInfoBody
import com.telveria.ykt.network.interceptor.Interceptors
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.HashMap

interface MainApi {


    //收集客户端信息
    @Interceptors("token")
    @POST("api/admin/userClientInfo")
    suspend fun upClientInfo(@Body body: UserClientInfoBody): BaseEntity<Boolean>

    //查询app版本
    @GET("api/cc/app/latest/client/{clientType}")
    suspend fun getAppVersion(@Path("clientType") clientType: String): BaseEntity<AppVersionInfo>

    @Interceptors("token")
    @POST("api/alive/playbackrecorddetail/addViewRecordBatch")
    suspend fun addViewRecordBatch(@Body body: List<PlaybackDTO>): BaseEntity<Boolean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under the
     * base URL's path. The map entries go into the query string, not into a POST body.
     */
    @POST("/api/admin/dict/getDictAfterTime")
    suspend fun allDict(@QueryMap map: HashMap<String, String>): BaseEntity<BaseListEntity<DictionaryDTO>>

    /**
     * The path is fixed, so this call takes no arguments.
     */
    @GET("api/cc/dept/1/config/client/Android")
    suspend fun getAppLaunchInfo(): BaseEntity<AppLaunchInfo>

    @POST("/api/cc/teacher/getTeacherAfterTime")
    suspend fun getTeacherInfo(@QueryMap map: HashMap<String, String>): BaseEntity<BaseListEntity<TeacherDTO>>

    @POST("/api/cc/tutor/getTutorAfterTime")
    suspend fun getAssistTeacherInfo(@QueryMap map: HashMap<String, String>): BaseEntity<BaseListEntity<AssistTeacherDTO>>

    @Interceptors("token")
    @GET("api/admin/user/studentInfo")
    suspend fun getStudentInfo(): BaseEntity<StudentInfo>

}
