/*
 * Spring Data MongoDB entity for documents in APP_VASA_Datastore, describing one datastore: its
 * vCenter references, owning container and storage VM, volumes or LUN, remote path and hosts,
 * protocol and platform, two policies, space usage, Kerberos type and metadata. Most fields are
 * strings or string lists with plain getters and setters, while space, the two policies and
 * metadata are nested objects kept inside the same document. Three nested enums map constants to
 * their strings for Jackson, through a getValue marked @JsonValue and a fromValue marked
 * @JsonCreator. Only kerberos_type is typed as one of them; protocol and platform_type stay raw
 * strings, so no enum check applies to them.
 */
package com.soltevo.migration.mongo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import javax.persistence.Id;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_Datastore")

public class Datastore
{

	@Id
	private String _id;

	private String name;

	private String moref;

	private String datacenter_moref;

	private String type;

	private String container_id;

	private String url;

	private String datastore_cluster_moref;

	/**
	 * target_morefs, host_morefs, volume_ids and remote_host_names keep whatever list reference is
	 * set; none is copied or given a default, so each reads as null until set.
	 */
	private List<String> target_morefs;

	private List<String> host_morefs;

	private String vcenterGuid;

	private String svm_id;

	private List<String> volume_ids;

	private String lun_id;

	private String remote_path;

	private List<String> remote_host_names;

	/**
	 * Capitalised field name: its accessors are isAsymmetric and setAsymmetric, and the stored key
	 * follows the field name, Asymmetric. Primitive, so it is false unless set.
	 */
	private boolean Asymmetric;

	/**
	 * A plain string rather than ProtocolEnum, so a value such as "nfs4.1", or one no enum
	 * constant matches, is stored unchanged.
	 */
	private String protocol;

	private String platform_type;

	/**
	 * igroup_policy and export_policy share the DatastoreStoragePolicy type and are kept as
	 * sub-documents of this one.
	 */
	private DatastoreStoragePolicy igroup_policy;

	private DatastoreStoragePolicy export_policy;

	private String lun_serial_number;

	private DatastoreSpace space;

	/**
	 * Typed as the enum, so it holds only none, krb5, krb5i or null.
	 */
	private DatastoreKerberosType_Enum kerberos_type;

	private Metadata metadata;

	/**
	 * Each constant's name equals its string, so the enum name() that Spring Data MongoDB writes
	 * by default and the Jackson value form give the same text.
	 */
	public static enum DatastoreKerberosType_Enum
	{
		none("none"), krb5("krb5"), krb5i("krb5i");

		private String value;

		DatastoreKerberosType_Enum(final String value)
		{
			this.value = value;
		}

		@JsonValue
		public String getValue()
		{
			return value;
		}

		@Override
		public String toString()
		{
			return String.valueOf(value);
		}

		/**
		 * Scans the constants comparing the exact, case-sensitive string: fromValue("krb5i")
		 * returns krb5i, while "KRB5" or null matches nothing and throws IllegalArgumentException,
		 * since equals(null) is false for every constant.
		 */
		@JsonCreator
		public static DatastoreKerberosType_Enum fromValue(final String text)
		{
			for (final DatastoreKerberosType_Enum b : DatastoreKerberosType_Enum.values())
			{
				if (b.value.equals(text))
				{
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + text + "'");
		}
	}

	/**
	 * Constant names and strings are identical here; fromValue("fas") returns fas, and anything
	 * else, null included, throws IllegalArgumentException.
	 */
	public static enum Platform_TypeEnum
	{
		performance("performance"), capacity("capacity"), fas("fas");

		private String value;

		Platform_TypeEnum(final String value)
		{
			this.value = value;
		}

		@JsonValue
		public String getValue()
		{
			return value;
		}

		@Override
		public String toString()
		{
			return String.valueOf(value);
		}

		@JsonCreator
		public static Platform_TypeEnum fromValue(final String text)
		{
			for (final Platform_TypeEnum b : Platform_TypeEnum.values())
			{
				if (b.value.equals(text))
				{
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + text + "'");
		}
	}

	public static enum ProtocolEnum
	{
		/**
		 * nfs4_1 is the one constant whose name differs from its string: getValue and toString
		 * give "nfs4.1", while name() gives "nfs4_1".
		 */
		nfs3("nfs3"), nfs4_1("nfs4.1"), iscsi("iscsi");

		private String value;

		ProtocolEnum(final String value)
		{
			this.value = value;
		}

		@JsonValue
		public String getValue()
		{
			return value;
		}

		@Override
		public String toString()
		{
			return String.valueOf(value);
		}

		/**
		 * Matches on the string, not the constant name: fromValue("nfs4.1") returns nfs4_1, but
		 * fromValue("nfs4_1") throws IllegalArgumentException, as do null and case variants such
		 * as "ISCSI".
		 */
		@JsonCreator
		public static ProtocolEnum fromValue(final String text)
		{
			for (final ProtocolEnum b : ProtocolEnum.values())
			{
				if (b.value.equals(text))
				{
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + text + "'");
		}
	}

	public String get_id()
	{
		return _id;
	}

	public void set_id(String _id)
	{
		this._id = _id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getMoref()
	{
		return moref;
	}

	public void setMoref(final String moref)
	{
		this.moref = moref;
	}

	public String getDatacenter_moref()
	{
		return datacenter_moref;
	}

	public void setDatacenter_moref(final String datacenter_moref)
	{
		this.datacenter_moref = datacenter_moref;
	}

	public String getType()
	{
		return type;
	}

	public void setType(final String type)
	{
		this.type = type;
	}

	public String getContainer_id()
	{
		return container_id;
	}

	public void setContainer_id(String container_id)
	{
		this.container_id = container_id;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(final String url)
	{
		this.url = url;
	}

	public String getDatastore_cluster_moref()
	{
		return datastore_cluster_moref;
	}

	public void setDatastore_cluster_moref(final String datastore_cluster_moref)
	{
		this.datastore_cluster_moref = datastore_cluster_moref;
	}

	public List<String> getTarget_morefs()
	{
		return target_morefs;
	}

	public void setTarget_morefs(List<String> target_morefs)
	{
		this.target_morefs = target_morefs;
	}

	public List<String> getHost_morefs()
	{
		return host_morefs;
	}

	public void setHost_morefs(final List<String> host_morefs)
	{
		this.host_morefs = host_morefs;
	}

	public String getVcenterGuid()
	{
		return vcenterGuid;
	}

	public void setVcenterGuid(final String vcenterGuid)
	{
		this.vcenterGuid = vcenterGuid;
	}

	public String getSvm_id()
	{
		return svm_id;
	}

	public void setSvm_id(String svm_id)
	{
		this.svm_id = svm_id;
	}

	public List<String> getVolume_ids()
	{
		return volume_ids;
	}

	public void setVolume_ids(List<String> volume_ids)
	{
		this.volume_ids = volume_ids;
	}

	public String getLun_id()
	{
		return lun_id;
	}

	public void setLun_id(String lun_id)
	{
		this.lun_id = lun_id;
	}

	public String getRemote_path()
	{
		return remote_path;
	}

	public void setRemote_path(String remote_path)
	{
		this.remote_path = remote_path;
	}

	public List<String> getRemote_host_names()
	{
		return remote_host_names;
	}

	public void setRemote_host_names(List<String> remote_host_names)
	{
		this.remote_host_names = remote_host_names;
	}

	public boolean isAsymmetric()
	{
		return Asymmetric;
	}

	public void setAsymmetric(final boolean Asymmetric)
	{
		this.Asymmetric = Asymmetric;
	}

	public String getProtocol()
	{
		return protocol;
	}

	public void setProtocol(final String protocol)
	{
		this.protocol = protocol;
	}

	public String getPlatform_type()
	{
		return platform_type;
	}

	public void setPlatform_type(String platform_type)
	{
		this.platform_type = platform_type;
	}

	public DatastoreStoragePolicy getIgroup_policy()
	{
		return igroup_policy;
	}

	public void setIgroup_policy(final DatastoreStoragePolicy igroup_policy)
	{
		this.igroup_policy = igroup_policy;
	}

	public DatastoreStoragePolicy getExport_policy()
	{
		return export_policy;
	}

	public void setExport_policy(final DatastoreStoragePolicy export_policy)
	{
		this.export_policy = export_policy;
	}

	public String getLun_serial_number()
	{
		return lun_serial_number;
	}

	public void setLun_serial_number(final String lun_serial_number)
	{
		this.lun_serial_number = lun_serial_number;
	}

	/**
	 * Returns the nested object as stored, or null when none was set, so callers must check it
	 * before reading byte counts.
	 */
	public DatastoreSpace getSpace()
	{
		return space;
	}

	public void setSpace(final DatastoreSpace space)
	{
		this.space = space;
	}

	public DatastoreKerberosType_Enum getKerberos_type()
	{
		return kerberos_type;
	}

	public void setKerberos_type(final DatastoreKerberosType_Enum kerberos_type)
	{
		this.kerberos_type = kerberos_type;
	}

	public Metadata getMetadata()
	{
		return metadata;
	}

	public void setMetadata(final Metadata metadata)
	{
		this.metadata = metadata;
	}

	/**
	 * Nested values print through their own toString, so space shows DatastoreSpace's bracketed
	 * form and kerberos_type shows its string value.
	 */
	@Override
	public String toString()
	{
		return "Datastore [_id=" + _id + ", name=" + name + ", moref=" + moref + ", datacenter_moref="
				+ datacenter_moref + ", type=" + type + ", container_id=" + container_id + ", url=" + url
				+ ", datastore_cluster_moref=" + datastore_cluster_moref + ", target_morefs=" + target_morefs
				+ ", host_morefs=" + host_morefs + ", vcenterGuid=" + vcenterGuid + ", svm_id=" + svm_id
				+ ", volume_ids=" + volume_ids + ", lun_id=" + lun_id + ", remote_path=" + remote_path
				+ ", remote_host_names=" + remote_host_names + ", Asymmetric=" + Asymmetric + ", protocol=" + protocol
				+ ", platform_type=" + platform_type + ", igroup_policy=" + igroup_policy + ", export_policy="
				+ export_policy + ", lun_serial_number=" + lun_serial_number + ", space=" + space + ", kerberos_type="
				+ kerberos_type + ", metadata=" + metadata + "]";
	}

}
