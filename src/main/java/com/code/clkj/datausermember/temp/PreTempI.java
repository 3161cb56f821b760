/*
 * Asks for one page of data, with page number and page size passed as strings.
 */
package com.code.clkj.datausermember.temp;

public interface PreTempI {

  void requestData(String pageNumber, String pageSize);
}
