/*
 * Stores one file record in the APP_SS_ONTAP_File collection, holding a uuid, path, SVM and
 * cluster uuids, a type, a size, a FileCapacity object and a list of FileAttribute entries nested
 * in the same document.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SS_ONTAP_File")
public class File {

	/**
	 * Mongo's _id, separate from uuid; find a file by uuid with a query on that field.
	 */
	@Id
	private String id;
	private String uuid;
	private String path;
	private String svmUuid;
	private String clusterUuid;
	private String fileType;
	/**
	 * The size is a String, so sorting or comparing it as text gives wrong orders, for example
	 * "10" comes before "9", and arithmetic needs parsing first.
	 */
	private String fileSize;
	private FileCapacity capacity;
	/**
	 * Null until set, so a file stored with no attributes returns null rather than an empty list.
	 */
	private List<FileAttribute> fileAttributes = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSvmUuid() {
		return svmUuid;
	}

	public void setSvmUuid(String svmUuid) {
		this.svmUuid = svmUuid;
	}

	public String getClusterUuid() {
		return clusterUuid;
	}

	public void setClusterUuid(String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public FileCapacity getCapacity() {
		return capacity;
	}

	public void setCapacity(FileCapacity capacity) {
		this.capacity = capacity;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to it changes this entity directly.
	 */
	public List<FileAttribute> getFileAttributes() {
		return fileAttributes;
	}

	public void setFileAttributes(List<FileAttribute> fileAttributes) {
		this.fileAttributes = fileAttributes;
	}

	/**
	 * Quotes only the string fields; capacity and fileAttributes print through their own toString,
	 * or as null.
	 */
	@Override
	public String toString() {
		return "File{" +
			"id='" + id + '\'' +
			", uuid='" + uuid + '\'' +
			", path='" + path + '\'' +
			", svmUuid='" + svmUuid + '\'' +
			", clusterUuid='" + clusterUuid + '\'' +
			", fileType='" + fileType + '\'' +
			", fileSize='" + fileSize + '\'' +
			", capacity=" + capacity +
			", fileAttributes=" + fileAttributes +
			'}';
	}
}
