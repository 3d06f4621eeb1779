/*
 * Converts between JSON and objects with the Jackson 1.x ObjectMapper, building a fresh mapper on
 * every call. Both readValue methods turn any failure into a StopException, using one code for
 * malformed JSON, one for mapping mismatches and a general code for everything else. The String
 * form also binds fields of any visibility and ignores unknown JSON keys, which the stream form
 * does not do. writeObject logs failures and returns null instead of throwing.
 */
package com.talnolin.dalbelix.net.parser;

import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.XLog;

import java.io.IOException;
import java.io.InputStream;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

public class JsonToObjectParser {

	static final String TAG = "JsonToObjectParser";

	@SuppressWarnings("unchecked")
	public static <T> T readValue(InputStream src, Class<T> valueType)
			throws StopException {
		T result = null;
		// The two Jackson exception types extend IOException, so they must be caught first; moved
		// below it they would fall under the general error code.
		try {
			ObjectMapper mapper = new ObjectMapper();
			// Default settings apply here, so an unknown JSON key fails as a JsonMappingException.
			result = mapper.readValue(src, valueType);
		} catch (JsonParseException e) {
			e.printStackTrace();
			throw new StopException(StopException.ERROR_CODE_JSONPARSEEXCEPTION, e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw new StopException(StopException.ERROR_CODE_JSONMAPPINGEXCEPTION, e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new StopException(StopException.ERROR_CODE_JSONTOOBJECTPARSER, e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new StopException(StopException.ERROR_CODE_JSONTOOBJECTPARSER, e);
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T readValue(String src, Class<T> valueType)
			throws StopException {
		T result = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			mapper.setVisibility(JsonMethod.FIELD, JsonAutoDetect.Visibility.ANY);
			mapper.configure(
					DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
					false);

			result = mapper.readValue(src, valueType);
		} catch (JsonParseException e) {
			e.printStackTrace();
			throw new StopException(StopException.ERROR_CODE_JSONPARSEEXCEPTION, e);
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw new StopException(StopException.ERROR_CODE_JSONMAPPINGEXCEPTION, e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new StopException(StopException.ERROR_CODE_JSONTOOBJECTPARSER, e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new StopException(StopException.ERROR_CODE_JSONTOOBJECTPARSER, e);
		}

		return result;
	}

	public static String writeObject(Object obj) {

		String jsonStr = null;
		ObjectMapper omper = new ObjectMapper(new JsonFactory());
		// Only Map entries with null values are left out; null bean fields are still written.
		omper.configure(SerializationConfig.Feature.WRITE_NULL_MAP_VALUES, false);
		try {
			jsonStr = omper.writeValueAsString(obj);
		} catch (JsonGenerationException e) {
			XLog.e(TAG, e.getMessage() + "[obj]" + obj);
		} catch (JsonMappingException e) {
			XLog.e(TAG, e.getMessage() + "[obj]" + obj);
		} catch (IOException e) {
			XLog.e(TAG, e.getMessage() + "[obj]" + obj);
		}

		// Null on failure, so callers must check before using the string.
		return jsonStr;
	}
}
