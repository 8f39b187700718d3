/*
 * Lists the states a job can report, from New and Queued through running, the several completion
 * variants, cancellation, timeout and failure.
 */
package com.soltevo.vasa.commons.job.model;

public enum JobStatus {
	Running,
	Warning,
	Failed,
	Completed,
	Retry,
	Queued,
	Validating,
	CompletedWithVerificationPending,
	Cancelled,
	CompletedWithRMANCatalogingPending,
	CompletedWithVerificationAndRMANCatalogingPending,
	CompletedPrimaryBackup,
	TransferredBackupToVault,
    TransferredBackupToArchive,
    Cancelling,
    New,
    TimedOut,
	None
}
