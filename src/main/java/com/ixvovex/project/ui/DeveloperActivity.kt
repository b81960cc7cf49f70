package com.ixvovex.project.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ss.ttvideoengine.debugtool2.DebugTool
import top.renvaza.duanju.databinding.ActivityDeveloperBinding

/**
 * Hidden developer page (seven taps on the profile title): hosts the video engine's debug panel
 * (play log, media and init info) in its empty root.
 */
class DeveloperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeveloperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DebugTool.setContainerView(binding.root)
    }

    override fun onDestroy() {
        DebugTool.release()
        super.onDestroy()
    }
}
