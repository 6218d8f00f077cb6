package com.lorvora.selfcare.model;

/**
 * The billing information of the number in focus; a failed reply carries only status and message.
 */
public class BillingInfoResult {

	private final boolean success;
	private final String message;
	private final String endDate;
	private final String creditLimit;
	private final String startDate;
	private final String startingAddress;
	private final String billAccno;
	private final String billAmount;

	public BillingInfoResult(boolean success, String message, String endDate, String creditLimit,
			String startDate, String startingAddress, String billAccno, String billAmount) {
		this.success = success;
		this.message = message;
		this.endDate = endDate;
		this.creditLimit = creditLimit;
		this.startDate = startDate;
		this.startingAddress = startingAddress;
		this.billAccno = billAccno;
		this.billAmount = billAmount;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public String getEndDate() {
		return endDate;
	}

	/** The credit limit, or null when the reply has none. */
	public String getCreditLimit() {
		return creditLimit;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStartingAddress() {
		return startingAddress;
	}

	public String getBillAccno() {
		return billAccno;
	}

	public String getBillAmount() {
		return billAmount;
	}
}
