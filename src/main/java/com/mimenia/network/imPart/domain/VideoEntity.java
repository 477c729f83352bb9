package com.mimenia.network.imPart.domain;

/**
 * Plain data holder with public mutable fields and no validation of their values.
 */
public class VideoEntity {
	public int ID; // 视频编号
	public String filePath;// 路径
	public String title;// 视频标题
	public int duration;// 时长
	public int size;// 文件大小

}
