package com.soltevo.storage.validator;

import org.springframework.stereotype.Component;

@Component
public class StorageBackendValidator {
}
