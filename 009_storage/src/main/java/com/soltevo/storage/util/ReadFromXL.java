/*
 * Finds the maximum LUN count per node for a storage model and version in a bundled Excel sheet.
 * Row one is skipped, row two holds version headers, and later rows start with a model name. The
 * matching cell's value is halved; for example, 4096 gives 2048. SIMBOX models, a version found in
 * the first column, or any read error give the configured default property instead.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.mongo.model.Version;

import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Component;

@Component
@PropertySource("classpath:config.properties")
public class ReadFromXL {

	private static final Logger logger = LogManager.getLogger(ReadFromXL.class);

	private static final String SIMBOX = "SIMBOX";

	private static final String ONTAP = "ONTAP";

	private static final String MAX_LUN_COUNT_SUPPORTED_PER_NODE_DEFAULT_VALUE = "max.lun.count.supported.per.node.default.value";

	private static final String XL_PATH = "classpath:Max_Lun_Count.xlsx";

	@Autowired
	private Environment env;

	@Autowired
	private ResourceLoader resourceLoader;

	/**
	 * Builds headers such as "ONTAP 9.8." when the minor is "0" and "ONTAP 9.8.1" otherwise, so
	 * the sheet headers must use the same form, trailing dot included.
	 */
	public Double getMaxLunCount(Version version, String model) {
		if (StringUtils.equals(model, SIMBOX)) {
			return Double.valueOf(env.getProperty(MAX_LUN_COUNT_SUPPORTED_PER_NODE_DEFAULT_VALUE));
		}
		StringBuffer strBfr = new StringBuffer().append(ONTAP).append(" ").append(version.getGeneration()).append(".")
				.append(version.getMajor()).append(".");
		if (!StringUtils.equals(version.getMinor(), String.valueOf(0)))
			strBfr = strBfr.append(version.getMinor());

		return getMaxCount(strBfr.toString(), model);
	}

	private Double getMaxCount(String ontapVersion, String model) {
		Resource resource = resourceLoader.getResource(XL_PATH);
		try (Workbook workbook = new XSSFWorkbook(resource.getInputStream());) {
			Sheet datatypeSheet = workbook.getSheetAt(0);

			Iterator<Row> iterator = datatypeSheet.iterator();

			iterator.next();

			Row secondRow = iterator.next();
			// Column 0 holds model names, so a result of 0 means no usable version column and the
			// default is used.
			int columnNumber = findColumnForOntapVersion(secondRow, ontapVersion);

			if (columnNumber == 0)
				return Double.valueOf(env.getProperty(MAX_LUN_COUNT_SUPPORTED_PER_NODE_DEFAULT_VALUE));

			while (iterator.hasNext()) {

				Row currentRow = iterator.next();
				Iterator<Cell> cellIterator = currentRow.iterator();

				Cell firstCellOfRow = cellIterator.next();
				if (firstCellOfRow.getStringCellValue().equals(model)) {
					// When no header matched, the index equals the header row's cell count. The
					// missing cell then gives null and DataNotFoundException, which the catch
					// below turns into the default.
					Cell desiredCell = currentRow.getCell(columnNumber, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
					if (null == desiredCell) {
						logger.error(String.format("ReadFromXL : Empty cell found while reading the max lun count value from Excel"));
						throw new DataNotFoundException("Empty cell found while reading the max lun count value","maxLunCount");
					}

					logger.info(String.format("found for model -> %s  version -> %s max_lun_count_per_node -> %s ",
							model, ontapVersion, desiredCell.getNumericCellValue() / 2));
					return desiredCell.getNumericCellValue() / 2;

				}

			}
		} catch (Exception e) {
			logger.error("ReadFromXL : Max Lun count per node could not be found so setting default value -> "
					+ e.getMessage());
		}
		return Double.valueOf(env.getProperty(MAX_LUN_COUNT_SUPPORTED_PER_NODE_DEFAULT_VALUE));

	}

	/**
	 * Returns the zero-based position of the first cell equal to the version, counting only cells
	 * the row iterator yields.
	 */
	private int findColumnForOntapVersion(Row currentRow, String version) {
		Iterator<Cell> cellIterator = currentRow.iterator();
		int column = 0;

		while (cellIterator.hasNext()) {
			Cell currentCell = cellIterator.next();

			if (currentCell.getStringCellValue().equals(version)) {
				break;
			}
			column++;
		}
		return column;
	}

}
