/*
 * Lists files from the app's bundled assets by folder name and returns their paths as strings for
 * the callers to load. Each function swallows listing errors and returns whatever it collected up
 * to that point.
 */
package com.evraria.module_main.util

import android.content.Context

import com.blankj.utilcode.util.LogUtils

import java.io.IOException

/**
 * Walks two levels under typeName. Each child's files are added as typeName/child/file, and a
 * child whose listing is empty is added as is. For example, "bg" holding a/1.png, a/2.png and
 * c.png gives three paths. The list is always shuffled; num -1 returns all of it, otherwise the
 * first num.
 */
fun getRandomAssetPictures(context: Context, typeName:String,num:Int = -1): MutableList<String> {
    val assetManager = context.assets
    val imageList = mutableListOf<String>()
    try {
        assetManager.list(typeName)?.forEach { folderName ->
            val files = assetManager.list("$typeName/$folderName")
            if (!files.isNullOrEmpty()) {
                files.forEach { fileName ->
                    imageList.add("$typeName/$folderName/$fileName")
                }
            } else {
                imageList.add("$typeName/$folderName")
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return if(num == -1 ){
        imageList.shuffled().toMutableList()
    }else{
        imageList.shuffled().take(num).toMutableList()
    }
}

/**
 * Keeps only the direct children of typeName whose own listing is non-empty, so plain files and
 * empty folders are left out.
 */
fun getTypeNames(context: Context, typeName:String): MutableList<String> {
    val imageList = mutableListOf<String>()
    try {
        val assetManager = context.assets
        assetManager.list(typeName)?.forEach { fileName ->
            val files = assetManager.list("$typeName/$fileName")
            if (files!=null && files.isNotEmpty()) {
                imageList.add(fileName)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return imageList
}

/**
 * Paths are relative to the asset root and kept in listing order, at most num of them.
 */
fun getAssetBZImages(context: Context, type:String,num:Int = 39): MutableList<String> {
    val assetManager = context.assets
    val imageList = mutableListOf<String>()
    try {
        val files = assetManager.list(type)
        files?.forEach {
            imageList.add( "$type/"+it)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    LogUtils.json(imageList)
    // Logging happens before truncation, so the log shows every path. take returns the whole list
    // when fewer than num exist.
    return imageList.take(num).toMutableList()
}

fun getAllAssetImages(context: Context, type:String = "icon"): MutableList<String> {
    val assetManager = context.assets
    val imageList = mutableListOf<String>()
    try {
        val files = assetManager.list(type)
        files?.forEach {
            imageList.add( "file:///android_asset/$type/"+it)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    LogUtils.json(imageList)
    return imageList.toMutableList()
}
