/*
 * Pairs a VvolHandle with a size in megabytes as a two-property JSON record, written with the keys
 * vvol_handle and then vvol_size_in_mb. Each property has a chaining setter, a plain setter and an
 * annotated getter, and both start as null. equals, hashCode and toString cover the two fields,
 * and the nested handle is compared, hashed and printed through its own methods.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({ VvolHandleResult.JSON_PROPERTY_VVOL_HANDLE, VvolHandleResult.JSON_PROPERTY_VVOL_SIZE_IN_MB })
public class VvolHandleResult
{
   public static final String JSON_PROPERTY_VVOL_HANDLE = "vvol_handle";
   private VvolHandle vvolHandle;

   public static final String JSON_PROPERTY_VVOL_SIZE_IN_MB = "vvol_size_in_mb";
   // This is a boxed Long, so a missing size reads as null rather than 0.
   private Long vvolSizeInMb;

   public VvolHandleResult vvolHandle( VvolHandle vvolHandle )
   {
      this.vvolHandle = vvolHandle;
      return this;
   }

   /**
    * Get vvolHandle
    * @return vvolHandle
    **/
   @Nullable
   @JsonProperty( JSON_PROPERTY_VVOL_HANDLE )
   @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS )
   @ApiModelProperty( value = "" )
   public VvolHandle getVvolHandle()
   {
      return vvolHandle;
   }

   public void setVvolHandle( VvolHandle vvolHandle )
   {
      this.vvolHandle = vvolHandle;
   }

   public VvolHandleResult vvolSizeInMb( Long vvolSizeInMb )
   {
      this.vvolSizeInMb = vvolSizeInMb;
      return this;
   }

   /**
    * Get vvolSizeInMb
    * @return vvolSizeInMb
    **/
   @Nullable
   @JsonProperty( JSON_PROPERTY_VVOL_SIZE_IN_MB )
   @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS )
   @ApiModelProperty( value = "" )
   public Long getVvolSizeInMb()
   {
      return vvolSizeInMb;
   }

   public void setVvolSizeInMb( Long vvolSizeInMb )
   {
      this.vvolSizeInMb = vvolSizeInMb;
   }

   // Equality uses VvolHandle.equals for the handle. Two results therefore match when their
   // handles have equal fields, even if they are different instances.
   @Override
   public boolean equals( Object o )
   {
      if ( this == o )
      {
         return true;
      }
      if ( o == null || getClass() != o.getClass() )
      {
         return false;
      }
      VvolHandleResult vvolHandleResult = (VvolHandleResult) o;
      return Objects.equals( this.vvolHandle, vvolHandleResult.vvolHandle ) && Objects
         .equals( this.vvolSizeInMb, vvolHandleResult.vvolSizeInMb );
   }

   // Combines the handle's own hash with the size, the same two fields that equals compares.
   @Override
   public int hashCode()
   {
      return Objects.hash( vvolHandle, vvolSizeInMb );
   }

   @Override
   public String toString()
   {
      StringBuilder sb = new StringBuilder();
      sb.append( "class VvolHandleResult {\n" );

      // The handle's multi-line output gets one more level of indent, so its fields appear eight
      // spaces in, under vvolHandle.
      sb.append( "    vvolHandle: " ).append( toIndentedString( vvolHandle ) ).append( "\n" );
      sb.append( "    vvolSizeInMb: " ).append( toIndentedString( vvolSizeInMb ) ).append( "\n" );
      sb.append( "}" );
      return sb.toString();
   }

   /**
    * Convert the given object to string with each line indented by 4 spaces
    * (except the first line).
    */
   private String toIndentedString( Object o )
   {
      if ( o == null )
      {
         return "null";
      }
      // Null prints as the word null, and every newline gains four spaces after it.
      return o.toString().replace( "\n", "\n    " );
   }
}
