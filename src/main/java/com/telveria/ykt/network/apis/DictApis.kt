/*
 * Declares Retrofit calls for app-wide reference data: the full dictionary list, the version
 * check, the launch configuration and the paged teacher and tutor lists. Paged calls take current
 * and size as query values and return their page inside BaseEntity.
 */
package com.telveria.ykt.network.apis

import com.telveria.db.entity.Dictionary
import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.framework.network.annotation.AuthRequired
import com.telveria.ykt.network.entity.AppLaunchInfo
import com.telveria.ykt.common.bean.AppVersionInfo
import com.telveria.ykt.network.entity.AssistTeacherResult
import com.telveria.ykt.network.entity.TeacherResult

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getTutorAfterTime's path starts with '/', so Retrofit resolves it from the host root and drops
 * any path that the base URL carries, unlike the relative paths here. getAppLaunchInfo uses a
 * fixed path and takes no parameters.
 */
interface DictApis {
    /**
     * 获取所有字典
     */
    @GET("admin/dict/all")
    fun allDict(): Observable<BaseEntity<List<Dictionary>>>

    /**
     * 检查更新
     */
    @GET("cc/app/latest/client/{clientType}")
    fun getAppVersion(@Path("clientType") clientType: String): Observable<BaseEntity<AppVersionInfo>>

    /**
     * 获取启动配置
     */
    @GET("cc/dept/1/config/client/Android")
    suspend fun getAppLaunchInfo(): BaseEntity<AppLaunchInfo>

    /**
     * 获取所有老师列表
     */
    @GET("cc/teacher/info/page")
    fun getTeacherInfo(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseEntity<TeacherResult>>

    /**
     * 获取所有私教列表
     */
    @GET("cc/tutor/info/page")
    fun getAssistTeacherInfo(
        @Query("current") current: Int,
        @Query("size") size: Int
    ): Observable<BaseEntity<AssistTeacherResult>>

    //获取下课时间2小时后的老师(分页)
    //结束时间  2小时后的时间
    @POST("/cc/tutor/getTutorAfterTime")
    @AuthRequired
    suspend fun getTutorAfterTime(
        @Body dataTime: String,
        @Query("current") current: Int,
        @Query("size") size: Int,
        @Query("total") total: Int
    ): BaseEntity<AssistTeacherResult>

}
