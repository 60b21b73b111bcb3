/*
 * Common contract for the local source, the remote source and the repository in front of them.
 * Each source implements only the operations its side handles and stubs the rest.
 */
package com.telveria.ykt.playback.data

import com.telveria.ykt.base.entity.BaseEntity
import com.telveria.ykt.base.entity.PBRecordBody
import com.telveria.ykt.base.entity.SaltScoreEntity
import com.telveria.ykt.common.bean.dto.PlaybackDTO

interface IDataSource {

     /**
      * 添加播放记录
      */
     suspend fun addPBRecord(body: PBRecordBody): BaseEntity<Boolean>

     /**
      * 更新播放记录
      */
     suspend fun updatePBRecord(body: Map<String, String>): BaseEntity<Boolean>

     /**
      * 添加本地播放记录
      */
     suspend fun addLocalPBRecord(playback: PlaybackDTO)

     /**
      * 查看回放
      */
     suspend fun seePlayback(roomId: String): BaseEntity<SaltScoreEntity>
}
