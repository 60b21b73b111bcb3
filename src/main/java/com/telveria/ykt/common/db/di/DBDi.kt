/*
 * Tells Dagger which provide class to hand out for each provider2 interface, so injected code
 * depends only on the interface. Dagger must be able to obtain each provide class on its own,
 * because @Binds only aliases one type to another and creates nothing.
 */
package com.telveria.ykt.common.db.di

import com.telveria.ykt.common.db.provide.AReplayRecordProvide
import com.telveria.ykt.common.db.provide.AssistTeacherProvide
import com.telveria.ykt.common.db.provide.DictionaryProvide
import com.telveria.ykt.common.db.provide.PlaybackProvide
import com.telveria.ykt.common.db.provide.TeacherProvide
import com.telveria.ykt.common.provider2.AssistTeacherDao
import com.telveria.ykt.common.provider2.DictionaryDao
import com.telveria.ykt.common.provider2.PlaybackDao
import com.telveria.ykt.common.provider2.ReplayRecordDao
import com.telveria.ykt.common.provider2.TeacherDao
import dagger.Binds
import dagger.Module

@Module
abstract class DBDi {

    @Binds
    abstract fun bindAssistTeacherProvide(assistTeacherProvide: AssistTeacherProvide): AssistTeacherDao

    /**
     * A request for ReplayRecordDao yields AReplayRecordProvide.
     */
    @Binds
    abstract fun bindAReplayRecordProvide(replayRecordProvide: AReplayRecordProvide): ReplayRecordDao

    @Binds
    abstract fun bindDictionaryProvide(dictionaryProvide: DictionaryProvide): DictionaryDao

    @Binds
    abstract fun bindPlaybackProvide(playbackProvide: PlaybackProvide): PlaybackDao

    @Binds
    abstract fun bindTeacherProvide(teacherProvide: TeacherProvide): TeacherDao
}
