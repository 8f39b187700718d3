package com.soltevo.storage.util;

import com.soltevo.storage.model.Volume;
import com.soltevo.storage.model.VolumeCapacity;
import com.soltevo.storage.zapi.StringUtils;

import java.math.BigDecimal;

public class ConversionUtil {

    public final static Integer KB_TO_BYTES = 1024;
    public final static Integer MB_TO_BYTES = 1024 * 1024;
    /**
     * 1024^3 = 1073741824 still fits in an int, which has a maximum of 2147483647.
     */
    public final static Integer GB_TO_BYTES = 1024 * 1024 * 1024;
    /**
     * The int product 1073741824 is cast to long before the last ×1024, so the result
     * 1099511627776 does not overflow.
     */
    public final static Long TB_TO_BYTES = (long) (1024 * 1024 * 1024) * 1024;

    /**
     * A null argument throws NullPointerException on unboxing. new BigDecimal(double) keeps the
     * exact binary value of the product.
     */
    public static BigDecimal fromMBtoBytes(Double bytes){
        return new BigDecimal(bytes * MB_TO_BYTES);
    }

    public static BigDecimal fromGBtoBytes(Double bytes){
        return new BigDecimal(bytes * GB_TO_BYTES);
    }

    public static BigDecimal fromKBtoBytes(Double bytes){
        return new BigDecimal(bytes * KB_TO_BYTES);
    }

    public static BigDecimal fromTBtoBytes(Double bytes){
        return new BigDecimal(bytes * TB_TO_BYTES);
    }

    /***
     * Convert all size in volume capacity to MB
     * @param volume volume to be converted to MB
     */
    public static void updateVolumeCapacityToMB(Volume volume){
        // Only non-null fields are converted. The unit becomes "MB" only if at least one field
        // changed. A null unit throws once any field is present.
        if(volume!=null && volume.getCapacity()!=null){
            VolumeCapacity capacity = volume.getCapacity();
            boolean isChanged = false;
            if(capacity.getAvailable()!=null){
                capacity.setAvailable( convertSizeToMB(capacity.getUnit(),capacity.getAvailable()));
                isChanged = true;
            }
            if(capacity.getSize() != null){
                capacity.setSize(convertSizeToMB(capacity.getUnit(),capacity.getSize()));
                isChanged = true;
            }
            if(capacity.getUsed() != null){
                capacity.setUsed(convertSizeToMB(capacity.getUnit(),capacity.getUsed()));
                isChanged = true;
            }
            if(isChanged){
                capacity.setUnit("MB");
            }
        }
    }

    /***
     * Converts size in the given unit into MB
     * @param unit should be 'MB/GB/TB'
     * @param size
     * @return size in MB
     */
    public static Double convertSizeToMB(String unit, double size) {
        // The unit is matched case-insensitively. Results are truncated to whole MB, for example
        // 1.5 GB gives 1536.0, 0.0005 GB gives 0.0, and 2.7 MB gives 2.0.
        double result = 0;
        switch (unit.toLowerCase()) {
            case "gb":
                result = (long) (size * 1024);
                break;
            case "tb":
                result = (long) (size * 1024 * 1024);
                break;
            case "mb":
                result = (long) (size * 1);
                break;
            default:
                throw new IllegalArgumentException("Unit should be provided as MB/GB/TB only");
        }
        return result;
    }

    /***
     * Converts incoming string into its hex representation
     * Internally creates sbuffer and add hex of each byte in it with padding of zeros
     * @param fileData
     * @return sbuffer with the hex encoded data
     */
    public static StringBuffer convertStringToBase64Encoding(String fileData) {
        // converting fileData to bytes and preparing sbuffer
        byte[] fileDataBytes = fileData.getBytes();
        StringBuffer data = new StringBuffer();
        for (byte dataByte : fileDataBytes) {
            // Masking stops sign extension, so byte -1 becomes "ff" rather than "ffffffff".
            String hexValue = Integer.toHexString(dataByte & 0xff);
            int len = hexValue.length();
            //if hex is single character then add 0 as padding
            while (len++ < 2) {
                data.append("0");
            }
            data.append(hexValue);
        }
        return data;
    }

    public static long convertSizeInMBToBytes(Long incoming){
        if(incoming == null){
            return 0;
        }
    // This is done in long arithmetic, for example 5 gives 5242880. Null gives 0.
    return incoming * 1024 * 1024;
        }

    /***
     * Convert size in bytes to MB
     * @param incoming size in bytes
     * @return size in MB
     */
    public static long convertSizeInBytesToMB(Long incoming){
        if(incoming == null){
            return 0;
        }
        // Integer division truncates, for example 1572864 bytes gives 1.
        return  incoming / MB_TO_BYTES;
    }

    /**
     * Case-insensitive, for example "ff" gives "255" and "" gives "0". A non-hex character
     * contributes -1 times its place value instead of throwing.
     */
    public static String hexToDecimal(String hexadecimal){
        long decimal = 0;
        int power = 0;

        // Iterate over the hexadecimal string from right to left
        for (int i = hexadecimal.length() - 1; i >= 0; i--) {
            char hexDigit = hexadecimal.charAt(i);
            int digitValue = Character.digit(hexDigit, 16); // Convert char to int in base 16
            decimal += digitValue * Math.pow(16, power);
            power++;
        }
        return String.valueOf(decimal);
    }


    /**
     * For example, "/vol/ds/vm1/vm1-flat.vmdk" with false gives "vm1-flat". "/vol/ds/vm1/x" with
     * true gives "vm1". A name without "/" is not shortened when isDirectory is true.
     */
    public static String getVmdkNameForLunOrFile(String lunNameOrFilePath, boolean isDirectory) {

        if(StringUtils.contains(lunNameOrFilePath, "/")){
            if(isDirectory){
                lunNameOrFilePath = lunNameOrFilePath.substring(0, lunNameOrFilePath.lastIndexOf("/"));
            }
            lunNameOrFilePath = lunNameOrFilePath.substring(lunNameOrFilePath.lastIndexOf("/") + 1);
        }
        String vmdkName = lunNameOrFilePath;
        if(!StringUtils.isEmpty(lunNameOrFilePath) && !isDirectory){
            int i = lunNameOrFilePath.indexOf(".vmdk");
            // The suffix is cut at its first occurrence and only when the name does not start with
            // it, so ".vmdk" stays unchanged.
            if(i > 0){
                vmdkName = lunNameOrFilePath.substring(0, lunNameOrFilePath.indexOf(".vmdk"));
            }
        }
        return vmdkName;
    }
}
