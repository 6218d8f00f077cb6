/*
 * BillingHistoryParser builds these: on success one per element of data, each copying the reply's
 * msg, so the message can be read from any entry; on failure the bill fields are all null, so
 * check isSuccess before reading them.
 */
package com.lorvora.selfcare.model;

/**
 * One bill of the billing history; a failed reply is a single entry carrying status and message.
 */
public class BillingHistoryResult {

	private final boolean success;
	private final String message;
	private final String billId;
	private final String date;
	private final String period;
	private final String account;
	/**
	 * Kept as the server's text, not a number.
	 */
	private final String amount;

	public BillingHistoryResult(boolean success, String message, String billId, String date, String period,
			String account, String amount) {
		this.success = success;
		this.message = message;
		this.billId = billId;
		this.date = date;
		this.period = period;
		this.account = account;
		this.amount = amount;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public String getBillId() {
		return billId;
	}

	public String getDate() {
		return date;
	}

	public String getPeriod() {
		return period;
	}

	public String getAccount() {
		return account;
	}

	public String getAmount() {
		return amount;
	}
}
