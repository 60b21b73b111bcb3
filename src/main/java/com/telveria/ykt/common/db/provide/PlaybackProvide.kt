/*
 * Implements PlaybackDao on top of PlaybacksDao from AppDatabase. It copies each field between
 * PlaybackDTO and the Playbacks entity, so callers only see DTOs. Writes turn DTOs into entities
 * before saving them, reads turn rows back into DTOs, and deletes go straight to the DAO.
 */
package com.telveria.ykt.common.db.provide

import com.telveria.ykt.common.bean.dto.PlaybackDTO
import com.telveria.ykt.common.provider.CoroutineHelper
import com.telveria.ykt.common.db.AppDatabase
import com.telveria.ykt.common.db.dao.PlaybacksDao
import com.telveria.ykt.common.db.entity.Playbacks
import com.telveria.ykt.common.provider2.PlaybackDao

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 直播回放数据管理 继承一个需要协程作用域的父类
 */
@Singleton
class PlaybackProvide @Inject constructor() : CoroutineHelper(), PlaybackDao {

    /**
     * Resolved on first access rather than at injection, so AppDatabase.instance is only read when
     * a method first runs.
     */
    private val playbacksDao: PlaybacksDao by lazy { AppDatabase.instance.playbacksDao() }

    /**
     * 批量保存
     */
    override suspend fun insertAll(data: List<PlaybackDTO>) {
        val playbacksList = mutableListOf<Playbacks>()
        // Each DTO is copied field by field into an entity in the same positional order as insert;
        // map is used only for its side effect.
        data.map {
            it?.let { dto ->
                playbacksList.add(
                    Playbacks(
                        dto.id,
                        dto.endTime,
                        dto.flag,
                        dto.roomId,
                        dto.startTime,
                        dto.type,
                        dto.userId,
                        dto.viewTime
                    )
                )
            }
        }
        // The converted list goes to the DAO in a single call; an empty input still reaches it as
        // an empty list.
        return playbacksDao.insertAll(playbacksList)
    }

    /**
     * 单个保存
     */
    override suspend fun insert(data: PlaybackDTO) {
        val pb = Playbacks(
            data.id,
            data.endTime,
            data.flag,
            data.roomId,
            data.startTime,
            data.type,
            data.userId,
            data.viewTime
        )
        return playbacksDao.insert(pb)
    }

    /**
     * 根据userId 查询直播回放 userId 用户id
     */
    override suspend fun getPlaybackByUserId(userId: Int): List<PlaybackDTO> {
        val list = arrayListOf<PlaybackDTO>()
        // Every row becomes a DTO; no rows gives an empty list.
        playbacksDao.getPlaybackByUserId(userId).map {
            list.add(
                PlaybackDTO(
                    it.id,
                    it.endTime,
                    it.flag,
                    it.roomId,
                    it.startTime,
                    it.type,
                    it.userId,
                    it.viewTime
                )
            )
        }
        return list
    }

    override suspend fun getPlaybackByRoomIdAndFlag(roomId: String, flag: Long): PlaybackDTO? {
        var playbackDTO: PlaybackDTO? = null
        // Every row matching both values is loaded, but only the first is used; no match leaves
        // the result null.
        val playbackByRoomIdAndFlag = playbacksDao.getPlaybackByRoomIdAndFlag(roomId, flag)
        if (playbackByRoomIdAndFlag.isNotEmpty()) {
            playbackDTO = playbackByRoomIdAndFlag[0].run {
                // Inside run the bare names flag and roomId would resolve to this method's
                // parameters, so this. is needed to read the row's own fields.
                PlaybackDTO(
                    id,
                    endTime,
                    this.flag,
                    this.roomId,
                    startTime,
                    type,
                    userId,
                    viewTime
                )
            }
        }
        return playbackDTO
    }

    /**
     * 根据userId 删除直播回放 userId 用户id
     */
    override suspend fun deleteByUserId(userId: String) {
        return playbacksDao.deleteByUserId(userId)
    }

    /**
     * 删除所有直播回放数据
     */
    override suspend fun deleteAll() {
        return playbacksDao.deleteAll()
    }

}
