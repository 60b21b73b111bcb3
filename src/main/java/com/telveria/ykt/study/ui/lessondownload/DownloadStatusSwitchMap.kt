package com.telveria.ykt.study.ui.lessondownload
